/*
 * Forwards every action event it receives, unchanged, to the dialog's onOkClick handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormActionListener implements ActionListener {

    final DiagnosisSearchDialog form;

    FormActionListener(DiagnosisSearchDialog form) {
        this.form = form;
    }

    public void actionPerformed(ActionEvent evt) {
        form.onOkClick(evt);
    }
}
