/*
 * Swing action listener that forwards every event, unchanged, to onAdmissionJournal of the
 * MainFrame supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdmissionJournalListener implements ActionListener {

    final MainFrame controller;

    AdmissionJournalListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onAdmissionJournal(e);
    }
}
