/*
 * Forwards every ActionEvent unchanged to the owning BloodChemistryDialog's onOkClicked and keeps
 * no state of its own.
 */
package unnamed;

class SecondActionRelay implements java.awt.event.ActionListener {
    final BloodChemistryDialog owner;

    SecondActionRelay(BloodChemistryDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        owner.onOkClicked(e);
    }
}
