/*
 * Keeps one SettingsDialog reference, fixed at construction, so every source this listener is
 * registered on routes its actions to that same dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events unchanged to SettingsDialog.onFontSizeChangedAlt.
 */
class SettingsActionListener implements ActionListener {

    final SettingsDialog panel;

    SettingsActionListener(SettingsDialog panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onFontSizeChangedAlt(e);
    }
}
