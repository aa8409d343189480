/*
 * Handles action codes from the list panel: 21 opens the search panel for a new person, 22 opens
 * it for the selected person, and 49 accepts the selected person and closes the dialog.
 */
package unnamed;

import casehistory.entity.Person;

import ru.medsoftpro.util.InterformListener;

class DialogStepListener implements InterformListener {
    final PersonSelectDialog dialog;

    DialogStepListener(PersonSelectDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void action(Object data) {
        int action = (Integer) data;
        // Read once for every code; 22 and 49 do nothing when no row is selected.
        Person person = this.dialog.listPanel.getSelectedPerson();
        switch (action) {
            case 21:
                this.dialog.searchPanel.startNewPerson();
                // The mode recorded here decides how DialogPanelListener handles code 45.
                this.dialog.mode = 21;
                this.dialog.showPanel(this.dialog.searchPanel);
                break;
            case 22:
                if (person != null) {
                    this.dialog.searchPanel.setPerson(person);
                    this.dialog.mode = 22;
                    this.dialog.showPanel(this.dialog.searchPanel);
                }
                break;
            case 49:
                if (person == null) {
                    return;
                }
                this.dialog.selectedPerson = person;
                this.dialog.listPanel.cancelLoading();
                this.dialog.dispose();
                this.dialog.accepted = true;
                break;
        }
    }
}
