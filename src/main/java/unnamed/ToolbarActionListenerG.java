package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the dialog's onBeginCalendarClicked handler.
 */
class ToolbarActionListenerG implements ActionListener {
    final RecurringEventDialog toolbar;

    ToolbarActionListenerG(RecurringEventDialog toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.toolbar.onBeginCalendarClicked(evt);
    }
}
