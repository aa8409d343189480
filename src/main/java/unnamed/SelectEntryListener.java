/*
 * Lets the user switch the logged-in doctor. It opens a DoctorLoginDialog preset with the
 * session's current doctor. If login is authorized, it stores and saves the new doctor, refreshes
 * the panel and notifies the panel's listener.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

class SelectEntryListener implements InterformListener {
    final AppointmentPanel panel;

    SelectEntryListener(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // ru.medsoftpro.util.InterformListener
    public void action(Object obj) {
        LoginSession loginSession = LoginSession.getInstance();
        AppointmentPanel appointmentPanel = this.panel;
        DoctorLoginDialog doctorLoginDialog = new DoctorLoginDialog(appointmentPanel.owner, loginSession.getDoctor());
        doctorLoginDialog.setVisible(true);
        if (doctorLoginDialog.isAuthorized()) {
            LoginSession.getInstance().setDoctor(doctorLoginDialog.getSelectedDoctor());
            LoginSession.save();
            this.panel.refresh();
            this.panel.listener.action(new ToupleTwo(258, null));
        }
        // This runs on both branches, so the DAO session is closed whether or not the doctor
        // changed.
        HospitalDao.closeSession();
    }
}
