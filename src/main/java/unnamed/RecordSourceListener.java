/*
 * Routes each action of RecordSourcePanel's source combo box to onSourceChanged, which swaps the
 * visible panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordSourceListener implements ActionListener {

    final RecordSourcePanel owner;

    RecordSourceListener(RecordSourcePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSourceChanged(e);
    }
}
