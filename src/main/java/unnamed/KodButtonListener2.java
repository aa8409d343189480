/*
 * Passes clicks on the pencil button beside the diagnosis code to the panel's chooseDiagnosisCode,
 * which opens the diagnosis picker.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KodButtonListener2 implements ActionListener {

    final DirectionA5Panel panel;

    KodButtonListener2(DirectionA5Panel panel) {

        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {

        panel.chooseDiagnosisCode(evt);
    }
}
