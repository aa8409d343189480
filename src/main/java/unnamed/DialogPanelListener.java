/*
 * Handles state codes sent by the person selection dialog's search panel: it keeps the list panel
 * in step with the edited person, offers a matching existing person, and either accepts the person
 * or returns to the list depending on the dialog's mode.
 */
package unnamed;

import casehistory.entity.Person;
import casehistory.entity.forTable.PersonForTable;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class DialogPanelListener implements InterformListener {
    final PersonSelectDialog dialog;

    DialogPanelListener(PersonSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void action(Object data) {
        // data must be a non-null Integer, or the cast or unboxing fails; codes without a case are
        // ignored.
        int state = (Integer) data;
        switch (state) {
            case 31:
                this.dialog.listPanel.insertRow(new PersonForTable(this.dialog.searchPanel.getPerson()));
                break;
            case 32:
                this.dialog.listPanel.updateRow(new PersonForTable(this.dialog.searchPanel.getPerson()));
                break;
            case 33:
                // The match is looked up by the surname, name and birth date in the search fields,
                // with the date parsed from the field's string value.
                Person samePerson = HospitalDao.findPersonByNameBirth(this.dialog.searchPanel.getSurnameField().getText(), this.dialog.searchPanel.getNameField().getText(), SUtil.stringToDate((String) this.dialog.searchPanel.getBirthDateField().getValue()));
                SamePersonDialog samePersonDialog = new SamePersonDialog(this.dialog);
                samePersonDialog.showPerson(samePerson);
                samePersonDialog.setVisible(true);
                // The choice is read after setVisible returns, and only a confirmed match replaces
                // the person in the search panel.
                if (samePersonDialog.isConfirmed()) {
                    this.dialog.searchPanel.setPerson(samePerson);
                }
                break;
            case 43:
                if (this.dialog.searchPanel.isJustSaved()) {
                    this.dialog.listPanel.selectPerson(this.dialog.searchPanel.getPerson());
                }
                this.dialog.showPanel(this.dialog.listPanel);
                break;
            case 45:
                // DialogStepListener sets mode 21 when a new person is started and 22 when an
                // existing one is edited.
                if (this.dialog.mode == 21) {
                    if (this.dialog.searchPanel.isJustSaved()) {
                        this.dialog.listPanel.selectPerson(this.dialog.searchPanel.getPerson());
                    }
                    Person person = this.dialog.searchPanel.getPerson();
                    if (person == null) {
                        // Without a person the dialog stays open and nothing is accepted.
                        return;
                    }
                    this.dialog.selectedPerson = person;
                    this.dialog.listPanel.cancelLoading();
                    this.dialog.accepted = true;
                    this.dialog.dispose();
                } else if (this.dialog.mode == 22) {
                    if (this.dialog.searchPanel.isJustSaved()) {
                        this.dialog.listPanel.selectPerson(this.dialog.searchPanel.getPerson());
                    }
                    this.dialog.showPanel(this.dialog.listPanel);
                }
                break;
        }
    }
}
