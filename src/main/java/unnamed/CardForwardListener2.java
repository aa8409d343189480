/*
 * Forwards every button action event unchanged to the owning StatTicketPanel's onBack handler,
 * keeping no state of its own.
 */
package unnamed;

class CardForwardListener2 implements java.awt.event.ActionListener {

    final StatTicketPanel owner;

    CardForwardListener2(StatTicketPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.onBack(evt);
    }
}
