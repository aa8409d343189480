/*
 * Forwards every ItemEvent unchanged to the owning CaseHistoryPanel's onComplaintsChanged and
 * keeps no state of its own.
 */
package unnamed;

class ItemRelayForAccessor implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    ItemRelayForAccessor(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onComplaintsChanged(e);
    }
}
