/*
 * Passes each action event it receives straight to the owning SanatoriumCardPanel's
 * onDateGiveButtonClick handler, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DateGiveButtonListener implements ActionListener {

    final SanatoriumCardPanel owner;

    DateGiveButtonListener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDateGiveButtonClick(evt);
    }
}
