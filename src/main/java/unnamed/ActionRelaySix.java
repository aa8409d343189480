/*
 * Forwards every action event, unchanged, to onPlaceChanged on the AppearancePanel passed in,
 * letting a Swing control trigger it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelaySix implements ActionListener {

    ActionRelaySix(AppearancePanel appearancepanel) {
        form = appearancepanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onPlaceChanged(e);
    }

    final AppearancePanel form;
}
