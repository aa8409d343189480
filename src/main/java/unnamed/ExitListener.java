/*
 * Relays each action event to the MainFrame's onExit handler; the listener makes no checks of its
 * own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {

    final MainFrame controller;

    ExitListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onExit(e);
    }
}
