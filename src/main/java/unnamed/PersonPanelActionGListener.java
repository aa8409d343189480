package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onClearGroup of the person panel.
 */
class PersonPanelActionGListener implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionGListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onClearGroup(evt);
    }
}
