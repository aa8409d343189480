package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards a focus loss to CaseCreationPanel2.onFocusLostThree for its panel.
 */
class PersonPanelFocusLostThreeListener extends FocusAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelFocusLostThreeListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        CaseCreationPanel2.onFocusLostThree(this.panel, evt);
    }
}
