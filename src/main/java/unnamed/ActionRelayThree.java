/*
 * Forwards every action event, unchanged, to relayThree on the AppearancePanel passed in, so a
 * Swing control can drive that form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayThree implements ActionListener {

    ActionRelayThree(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.relayThree(e);
    }

    final AppearancePanel form;
}
