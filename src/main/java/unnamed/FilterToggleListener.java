/*
 * Forwards presses of the filter toggle button to the journal panel's toggleFilter, passing the
 * event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обработчик кнопки изменения действия фильтра
 *
 */
class FilterToggleListener implements ActionListener {

    final DispensaryJournalPanel panel;

    FilterToggleListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.toggleFilter(e);
    }

}
