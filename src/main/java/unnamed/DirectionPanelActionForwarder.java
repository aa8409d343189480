/*
 * Passes every action event it receives straight to the owning direction panel's axActionPerformed
 * method, adding no handling of its own.
 */
package unnamed;

import java.awt.event.ActionListener;

class DirectionPanelActionForwarder implements ActionListener  {

    final DirectionPanel owner;

    DirectionPanelActionForwarder(DirectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent event) {
        owner.axActionPerformed(event);
    }
}
