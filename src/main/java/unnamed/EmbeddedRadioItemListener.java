/*
 * Registered on ServerSettingsDialog's server radio button; forwards each item state change to
 * onDbModeChanged2, which enables or disables the server fields.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EmbeddedRadioItemListener implements ItemListener {
    final ServerSettingsDialog dialog;
    EmbeddedRadioItemListener(ServerSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void itemStateChanged(ItemEvent event) {
        dialog.onDbModeChanged2(event);
    }
}
