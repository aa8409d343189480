/*
 * Forwards clicks on NextVisitDialog's next-visit edit button to its pickNextDate, passing the
 * action event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextDateListener implements ActionListener {

    final NextVisitDialog dialog;

    NextDateListener(NextVisitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.pickNextDate(e);
    }
}
