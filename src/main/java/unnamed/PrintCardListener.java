package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the menu action event to MainFrame.onPrintCard.
 */
class PrintCardListener implements ActionListener {

    final MainFrame controller;

    PrintCardListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onPrintCard(e);
    }
}
