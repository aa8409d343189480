package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onOmsSelected for its panel.
 */
class PersonPanelActionListenerOne implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionListenerOne(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onOmsSelected(evt);
    }
}
