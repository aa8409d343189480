/*
 * Keeps the MainFrame given at construction and, holding no other state, relays every action event
 * to it without inspecting it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the "Расписание" menu action to MainFrame.onSchedule unchanged.
 */
class DispatchActionListener implements ActionListener {

    final MainFrame controller;

    DispatchActionListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.onSchedule(evt);
    }
}
