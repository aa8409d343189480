package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards a focus loss to onSurnameFocusLost for its panel.
 */
class PersonPanelFocusLostListener extends FocusAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelFocusLostListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        this.panel.onSurnameFocusLost(evt);
    }
}
