/*
 * Forwards every action event, unchanged, to relayEight on the AppearancePanel passed in, so a
 * Swing control can drive that form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayEight implements ActionListener {

    ActionRelayEight(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.relayEight(e);
    }

    final AppearancePanel form;
}
