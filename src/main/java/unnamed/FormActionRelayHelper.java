package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes every action event to the panel through deleteAppear, passing the event
 * unchanged.
 */
class FormActionRelayHelper implements ActionListener {
    final AppointmentPanel panel;

    FormActionRelayHelper(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override
    // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.deleteAppear(actionEvent);
    }
}
