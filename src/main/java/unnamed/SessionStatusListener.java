package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainFrame.updateSessionStatus unchanged.
 */
class SessionStatusListener implements ActionListener {

    final MainFrame controller;

    SessionStatusListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.updateSessionStatus(e);
    }
}
