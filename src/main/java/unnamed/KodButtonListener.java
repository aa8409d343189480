package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to openKodDialog on the owning CompletedCasePanel.
 */
class KodButtonListener implements ActionListener {

    final CompletedCasePanel owner;

    KodButtonListener(CompletedCasePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.openKodDialog(ev);
    }
}
