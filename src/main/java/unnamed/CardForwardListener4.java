/*
 * Forwards every button action event unchanged to the owning StatTicketPanel's clearInvGroup
 * handler, keeping no state of its own.
 */
package unnamed;

class CardForwardListener4 implements java.awt.event.ActionListener {

    final StatTicketPanel owner;

    CardForwardListener4(StatTicketPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.clearInvGroup(evt);
    }
}
