/*
 * Passes clicks on the calendar button to the panel's pickDateGive, which puts the chosen issue
 * date into the date field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DateButtonListener implements ActionListener {

    final DirectionA5Panel panel;

    DateButtonListener(DirectionA5Panel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {

        panel.pickDateGive(evt);
    }
}
