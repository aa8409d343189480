/*
 * Each item state change goes straight to the owning CaseHistoryPanel; the listener holds nothing
 * but that panel.
 */
package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onOedemaChanged.
 */
class OedemaChangeListener implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    OedemaChangeListener(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onOedemaChanged(e);
    }
}
