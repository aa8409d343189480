package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onBack of the person panel.
 */
class PersonPanelActionDListener implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionDListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onBack(evt);
    }
}
