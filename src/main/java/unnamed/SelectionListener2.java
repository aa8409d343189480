/*
 * On each selection change in the journal, refreshes the owner's button states and only then
 * closes the HospitalDao session.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener2 implements ListSelectionListener {

    final DispensaryJournalPanel owner;

    SelectionListener2(DispensaryJournalPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        this.owner.updateButtonStates();
        HospitalDao.closeSession();
    }
}
