package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onAbdomenTensionChanged.
 */
class ItemRelayForC2 implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    ItemRelayForC2(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onAbdomenTensionChanged(e);
    }
}
