package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to onDmsSeriesAction for its panel.
 */
class PersonPanelActionListenerThree implements ActionListener {
    final CaseCreationPanel2 panel;

    PersonPanelActionListenerThree(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.panel.onDmsSeriesAction(evt);
    }
}
