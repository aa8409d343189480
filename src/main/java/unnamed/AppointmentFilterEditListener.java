/*
 * Relays every action event, unchanged, to the owning panel's onFilterEditClick handler, and holds
 * no state besides that panel reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppointmentFilterEditListener implements ActionListener {
    final AppointmentPanel panel;

    AppointmentFilterEditListener(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.onFilterEditClick(actionEvent);
    }
}
