/*
 * Forwards every action event, unchanged, to relayTwo on the AppearancePanel passed in, so a Swing
 * control drives that form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayTwo implements ActionListener {

    ActionRelayTwo(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.relayTwo(e);
    }

    final AppearancePanel form;
}
