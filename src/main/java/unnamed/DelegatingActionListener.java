/*
 * Forwards each action event it receives to DiagnosisSearchDialog.onDiagnosisFilterAction, passing
 * the event on unchanged and doing no work of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
    DelegatingActionListener(DiagnosisSearchDialog handler) {
        this.handler=handler;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.onDiagnosisFilterAction(e);
    }

    final DiagnosisSearchDialog handler;

}
