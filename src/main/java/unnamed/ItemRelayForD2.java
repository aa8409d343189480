package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onPeritoneumChanged.
 */
class ItemRelayForD2 implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    ItemRelayForD2(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onPeritoneumChanged(e);
    }
}
