/*
 * On window closing, sends command 8 through the frame's listener; MainCommandListener exits on 8
 * only if canLeaveCurrentPage returns true.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseWindowListener extends WindowAdapter {

    final MainFrame controller;

    CloseWindowListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        controller.listener.action(8);
    }
}
