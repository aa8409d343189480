package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onSave of the person panel.
 */
class PersonPanelActionEListener implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionEListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onSave(evt);
    }
}
