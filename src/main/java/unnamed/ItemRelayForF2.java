package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onStoolChanged.
 */
class ItemRelayForF2 implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    ItemRelayForF2(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onStoolChanged(e);
    }
}
