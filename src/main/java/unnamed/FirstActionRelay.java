/*
 * Forwards every ActionEvent unchanged to the owning BloodChemistryDialog's onFieldAction and
 * keeps no state of its own.
 */
package unnamed;

class FirstActionRelay implements java.awt.event.ActionListener {
    final BloodChemistryDialog owner;

    FirstActionRelay(BloodChemistryDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        owner.onFieldAction(e);
    }
}
