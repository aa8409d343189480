/*
 * Forwards every action event, unchanged, to relayFour on the AppearancePanel passed in, so a
 * Swing control can drive that form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayFour implements ActionListener {

    ActionRelayFour(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.relayFour(e);
    }

    final AppearancePanel form;
}
