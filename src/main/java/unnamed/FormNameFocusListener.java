/*
 * Passes each focus-lost event to AnamnesisTab.onNameFocusLost; focus-gained events use
 * FocusAdapter's empty default.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FormNameFocusListener extends FocusAdapter {

    final AnamnesisTab panel;

    FormNameFocusListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent e) {
        panel.onNameFocusLost(e);
    }
}
