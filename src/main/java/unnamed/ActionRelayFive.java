/*
 * Forwards every action event, unchanged, to scheduleNextAppear on the AppearancePanel passed in,
 * letting a Swing control trigger it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayFive implements ActionListener {

    ActionRelayFive(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.scheduleNextAppear(e);
    }

    final AppearancePanel form;
}
