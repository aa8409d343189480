/*
 * Relays every action event, unchanged, to the owning panel's onFilterToggle handler, and holds no
 * state besides that panel reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppointmentFilterToggleListener implements ActionListener {
    final AppointmentPanel panel;

    AppointmentFilterToggleListener(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.onFilterToggle(actionEvent);
    }
}
