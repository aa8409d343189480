/*
 * Keeps the AppearancePanel fixed at construction and passes it each action event unchanged; the
 * lookup itself happens in the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to AppearancePanel.lookupKodDiagnosis.
 */
class LookupDiagnosisActionListener implements ActionListener {
    final AppearancePanel owner;

    LookupDiagnosisActionListener(AppearancePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.lookupKodDiagnosis(e);
    }
}
