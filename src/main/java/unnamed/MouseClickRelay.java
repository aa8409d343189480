package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes every click, whatever its click count, to the panel through access$1200.
 */
class MouseClickRelay extends MouseAdapter {
    final AppointmentPanel panel;

    MouseClickRelay(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseClicked(MouseEvent mouseEvent) {
        AppointmentPanel.access$1200(this.panel, mouseEvent);
    }
}
