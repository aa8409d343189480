package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainFrame.dispatchAction unchanged.
 */
class DispatchActionListener implements ActionListener {

    final MainFrame controller;

    DispatchActionListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.dispatchAction(evt);
    }
}
