package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onClearPrimary of the person panel.
 */
class PersonPanelActionFListener implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionFListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onClearPrimary(evt);
    }
}
