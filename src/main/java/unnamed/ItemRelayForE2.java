package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onOedemaChanged.
 */
class ItemRelayForE2 implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    ItemRelayForE2(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onOedemaChanged(e);
    }
}
