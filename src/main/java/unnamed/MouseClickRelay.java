package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes every click, whatever its click count, to the panel through onDateFieldMouse.
 */
class MouseClickRelay extends MouseAdapter {
    final AppointmentPanel panel;

    MouseClickRelay(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseClicked(MouseEvent mouseEvent) {
        this.panel.onDateFieldMouse(mouseEvent);
    }
}
