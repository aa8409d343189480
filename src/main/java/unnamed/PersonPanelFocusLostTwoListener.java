package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards a focus loss to onNameFocusLost for its panel.
 */
class PersonPanelFocusLostTwoListener extends FocusAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelFocusLostTwoListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        this.panel.onNameFocusLost(evt);
    }
}
