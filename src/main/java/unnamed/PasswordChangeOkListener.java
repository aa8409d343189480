/*
 * Sends the password change dialog's OK button events to onOkClicked, where all validation and
 * saving happen.
 */
package unnamed;

class PasswordChangeOkListener implements java.awt.event.ActionListener  {

    final PasswordChangeDialog owner;

    PasswordChangeOkListener(PasswordChangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent event) {
        owner.onOkClicked(event);
    }
}
