package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onDmsSelected for its panel.
 */
class PersonPanelActionListenerTwo implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionListenerTwo(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onDmsSelected(evt);
    }
}
