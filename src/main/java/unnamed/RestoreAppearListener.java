/*
 * Relays every action event, unchanged, to the owning panel's restoreAppear handler, and holds no
 * state besides that panel reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestoreAppearListener implements ActionListener {
    final AppointmentPanel panel;

    RestoreAppearListener(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.restoreAppear(actionEvent);
    }
}
