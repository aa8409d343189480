/*
 * Registered on ServerSettingsDialog's embedded-database radio button; forwards each item state
 * change to onDbModeChanged, which re-evaluates which server fields are enabled.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ServerRadioItemListener implements ItemListener {
    final ServerSettingsDialog dialog;
    ServerRadioItemListener(ServerSettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void itemStateChanged(ItemEvent event) {
        dialog.onDbModeChanged(event);
    }
}
