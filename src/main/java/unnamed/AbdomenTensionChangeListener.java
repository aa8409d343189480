/*
 * Keeps the panel given at construction and, each time a watched item is selected or deselected,
 * calls its handler on the event dispatch thread.
 */
package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onAbdomenTensionChanged.
 */
class AbdomenTensionChangeListener implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    AbdomenTensionChangeListener(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onAbdomenTensionChanged(e);
    }
}
