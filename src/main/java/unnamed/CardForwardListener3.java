/*
 * Forwards every button action event unchanged to the owning StatTicketPanel's clearInvPrimary
 * handler, keeping no state of its own.
 */
package unnamed;

class CardForwardListener3 implements java.awt.event.ActionListener {

    final StatTicketPanel owner;

    CardForwardListener3(StatTicketPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.clearInvPrimary(evt);
    }
}
