/*
 * Swing action listener that forwards every event, unchanged, to onDispensaryJournal of the
 * MainFrame supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispensaryJournalListener implements ActionListener {

    final MainFrame controller;

    DispensaryJournalListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onDispensaryJournal(e);
    }
}
