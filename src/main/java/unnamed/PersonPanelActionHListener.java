package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onClearBenefit of the person panel.
 */
class PersonPanelActionHListener implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionHListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onClearBenefit(evt);
    }
}
