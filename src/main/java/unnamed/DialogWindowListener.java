/*
 * Handles the dialog's close button: stops pending loads in the open-cases and dispensary panels,
 * then disposes the dialog without calling finish, so no result is recorded.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowListener extends WindowAdapter {

    DialogWindowListener(ScheduleAppearanceDialog scheduleappearancedialog) {
        dialog = scheduleappearancedialog;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        dialog.caseDiseasePanel.cancelLoad();
        dialog.dispensaryPanel.cancelLoad();
        dialog.dispose();
    }

    final ScheduleAppearanceDialog dialog;
}
