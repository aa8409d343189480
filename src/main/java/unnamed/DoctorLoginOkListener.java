/*
 * Routes clicks on the login dialog's OK button to onOkClicked, which runs the same password check
 * as Enter.
 */
package unnamed;

class DoctorLoginOkListener implements java.awt.event.ActionListener  {

    final DoctorLoginDialog owner;

    DoctorLoginOkListener(DoctorLoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent event) {
        owner.onOkClicked(event);
    }

}
