/*
 * Forwards clicks of the restore button to the journal panel's restoreCase, which asks for
 * confirmation first.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обработчик кнопки восстановления случая
 *
 */
class RestoreCaseListener implements ActionListener {

    final DispensaryJournalPanel panel;

    RestoreCaseListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.restoreCase(e);
    }

}
