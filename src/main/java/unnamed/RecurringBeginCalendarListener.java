/*
 * Relays each action to the RecurringEventDialog it was built with; the field named toolbar holds
 * that dialog and is the only state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the dialog's onBeginCalendarClicked handler.
 */
class RecurringBeginCalendarListener implements ActionListener {
    final RecurringEventDialog toolbar;

    RecurringBeginCalendarListener(RecurringEventDialog toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.toolbar.onBeginCalendarClicked(evt);
    }
}
