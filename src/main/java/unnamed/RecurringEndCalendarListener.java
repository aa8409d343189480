/*
 * Relays each action to the RecurringEventDialog it was built with; the field named toolbar holds
 * that dialog and is the only state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the dialog's onEndCalendarClicked handler.
 */
class RecurringEndCalendarListener implements ActionListener {
    final RecurringEventDialog toolbar;

    RecurringEndCalendarListener(RecurringEventDialog toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.toolbar.onEndCalendarClicked(evt);
    }
}
