/*
 * Forwards every action event, unchanged, to relayOne on the AppearancePanel passed in, so a Swing
 * control drives that form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayOne implements ActionListener {

    ActionRelayOne(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.relayOne(e);
    }

    final AppearancePanel form;
}
