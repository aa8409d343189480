/*
 * On each selection change in the appointment panel, refreshes its buttons, sends message 257 with
 * no payload to the panel's listener, and closes the HospitalDao session while the panel is
 * visible.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ru.medsoftpro.util.ToupleTwo;

class SelectionChangeListener3 implements ListSelectionListener {

    final AppointmentPanel panel;

    SelectionChangeListener3(AppointmentPanel appointmentpanel) {
        panel = appointmentpanel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.updateButtons();
        panel.listener.action(new ToupleTwo(257, null));
        if (panel.isVisible()) {
            HospitalDao.closeSession();
        }
    }
}
