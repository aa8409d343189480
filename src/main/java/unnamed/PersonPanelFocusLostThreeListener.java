package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards a focus loss to onBirthDateFocusLost for its panel.
 */
class PersonPanelFocusLostThreeListener extends FocusAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelFocusLostThreeListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        this.panel.onBirthDateFocusLost(evt);
    }
}
