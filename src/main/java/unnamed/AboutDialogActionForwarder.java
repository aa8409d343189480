/*
 * Forwards every action event, unchanged, to the owning about dialog's onOkClicked method and does
 * nothing else.
 */
package unnamed;

import java.awt.event.ActionListener;

class AboutDialogActionForwarder implements ActionListener  {

    final AboutDialog owner;

    AboutDialogActionForwarder(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent event) {
        owner.onOkClicked(event);
    }
}
