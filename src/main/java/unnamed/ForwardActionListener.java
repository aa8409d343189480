package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the update menu's version item to MainFrame.onVersion unchanged.
 */
class ForwardActionListener implements ActionListener {

    final MainFrame controller;

    ForwardActionListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.onVersion(evt);
    }
}
