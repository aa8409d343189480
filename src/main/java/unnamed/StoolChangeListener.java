/*
 * Each item state change is passed to the owning CaseHistoryPanel; the listener holds nothing but
 * that panel.
 */
package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onStoolChanged.
 */
class StoolChangeListener implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    StoolChangeListener(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onStoolChanged(e);
    }
}
