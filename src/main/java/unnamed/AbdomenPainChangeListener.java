/*
 * Holds the panel it was built with and calls that panel's handler on the event dispatch thread
 * whenever a watched item is selected or deselected.
 */
package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onAbdomenPainChanged.
 */
class AbdomenPainChangeListener implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    AbdomenPainChangeListener(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onAbdomenPainChanged(e);
    }
}
