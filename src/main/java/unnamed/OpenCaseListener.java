/*
 * Forwards clicks of the edit button to the journal panel's editCase, which edits the selected
 * case in a dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обработчик кнопки редактирования случая Д учета
 *
 */
class OpenCaseListener implements ActionListener {

    final DispensaryJournalPanel panel;

    OpenCaseListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.editCase(e);
    }

}
