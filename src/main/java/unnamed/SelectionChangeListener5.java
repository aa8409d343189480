/*
 * Passes every selection change in the patient table to CaseCreationPanel.updateButtonsState, so
 * the edit and delete buttons follow whether a row is selected.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener5 implements ListSelectionListener {

    final CaseCreationPanel panel;

    SelectionChangeListener5(CaseCreationPanel caseCreationPanel) {
        super();
        panel = caseCreationPanel;
    }

    public void valueChanged(ListSelectionEvent event) {
        panel.updateButtonsState();
    }
}
