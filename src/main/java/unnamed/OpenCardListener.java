/*
 * Forwards the edit button's action events to AppointmentPanel.openCard, which opens the selected
 * appearance.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenCardListener implements ActionListener {

    OpenCardListener(final AppointmentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openCard(e);
    };

    final AppointmentPanel owner;
}
