/*
 * Forwards every button action event unchanged to the owning StatTicketPanel's clearBenefit
 * handler, keeping no state of its own.
 */
package unnamed;

class CardForwardListener5 implements java.awt.event.ActionListener {

    final StatTicketPanel owner;

    CardForwardListener5(StatTicketPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.clearBenefit(evt);
    }
}
