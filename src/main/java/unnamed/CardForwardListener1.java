/*
 * Forwards every button action event unchanged to the owning StatTicketPanel's onDone handler,
 * keeping no state of its own.
 */
package unnamed;

class CardForwardListener1 implements java.awt.event.ActionListener {

    final StatTicketPanel owner;

    CardForwardListener1(StatTicketPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.onDone(evt);
    }
}
