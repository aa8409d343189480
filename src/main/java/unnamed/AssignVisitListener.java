/*
 * Forwards clicks of the assign-visit-date button to the journal panel's scheduleVisit, using the
 * panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обработчик кнопки "Назначить дату явки"
 *
 */
class AssignVisitListener implements ActionListener {

    final DispensaryJournalPanel panel;

    AssignVisitListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.scheduleVisit(e);
    }

}
