/*
 * Routes Enter in the login dialog's password field to onPasswordEntered, giving the same password
 * check as the OK button.
 */
package unnamed;

class DoctorLoginPasswordListener implements java.awt.event.ActionListener  {

    final DoctorLoginDialog owner;

    DoctorLoginPasswordListener(DoctorLoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent event) {
        owner.onPasswordEntered(event);
    }
}
