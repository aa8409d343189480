/*
 * Forwards clicks of the filter-edit button to the journal panel's editFilter; the panel is fixed
 * when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Обработчик кнопки открытия формы-фильтра
 *
 */
class FilterEditListener implements ActionListener {

    final DispensaryJournalPanel panel;

    FilterEditListener(DispensaryJournalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.editFilter(e);
    }

}
