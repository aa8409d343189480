/*
 * Passes each focus-lost event to AnamnesisTab.onCodeFocusLost; focus-gained events use
 * FocusAdapter's empty default.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FormCodeFocusListener extends FocusAdapter {

    final AnamnesisTab panel;

    FormCodeFocusListener(AnamnesisTab panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent e) {
        panel.onCodeFocusLost(e);
    }
}
