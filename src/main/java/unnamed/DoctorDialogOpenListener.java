/*
 * Sets DoctorPanel.isNewRecord to true on each call, which lets DoctorDialogListener save rather
 * than only dispose.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DoctorDialogOpenListener implements InterformListener {
    final DoctorPanel panel;

    DoctorDialogOpenListener(DoctorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void action(Object arg) {
        panel.isNewRecord = true;
    }
}
