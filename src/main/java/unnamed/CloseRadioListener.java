/*
 * Forwards every item-state change of the close radio button to
 * DisabilityNotePanel.onCloseRadioItem, which then refreshes which controls are enabled.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CloseRadioListener implements ItemListener {

    final DisabilityNotePanel panel;

    CloseRadioListener(DisabilityNotePanel panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.onCloseRadioItem(e);
    }

}
