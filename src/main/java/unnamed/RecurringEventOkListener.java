/*
 * Routes an action event to onOkClicked on the RecurringEventDialog given at construction, passing
 * the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecurringEventOkListener implements ActionListener {
    final RecurringEventDialog toolbar;

    RecurringEventOkListener(RecurringEventDialog toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.toolbar.onOkClicked(evt);
    }
}
