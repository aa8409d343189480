/*
 * Forwards clicks of the remove-from-register button to the journal panel's removeCase, passing
 * the event along.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обработчик кнопки "Снять с Д учета"
 *
 */
class RemoveCaseListener implements ActionListener {

    final DispensaryJournalPanel panel;

    RemoveCaseListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.removeCase(e);
    }

}
