/*
 * Passes each action event to onDocDateButtonClick on the SanatoriumCardPanel given at
 * construction, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocDateButtonListener implements ActionListener {

    final SanatoriumCardPanel owner;

    DocDateButtonListener(SanatoriumCardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDocDateButtonClick(evt);
    }
}
