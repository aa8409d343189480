package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainFrame.forwardAction unchanged.
 */
class ForwardActionListener implements ActionListener {

    final MainFrame controller;

    ForwardActionListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.forwardAction(evt);
    }
}
