package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the menu action event to MainFrame.onUpdateProgram.
 */
class UpdateProgramListener implements ActionListener {

    final MainFrame controller;

    UpdateProgramListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onUpdateProgram(e);
    }
}
