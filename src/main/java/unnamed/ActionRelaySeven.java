/*
 * Forwards every action event, unchanged, to onNextAppearAction on the AppearancePanel passed in,
 * letting a Swing control trigger it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelaySeven implements ActionListener {

    ActionRelaySeven(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onNextAppearAction(e);
    }

    final AppearancePanel form;
}
