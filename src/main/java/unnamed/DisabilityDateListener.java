/*
 * On each notification, marks the owner panel modified, copies its disability start date field
 * into the current appearance's case disease, and saves the appearance at once.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DisabilityDateListener implements InterformListener {
    final CaseHistoryPanel3 owner;

    DisabilityDateListener(final CaseHistoryPanel3 owner) {
        this.owner = owner;
    }

    public void action(final Object object) {
        owner.markModified();
        owner.appearance.getCaseDisease().setDateBeginDisability(owner.dateBeginField.getDateValue());
        
        HospitalDao.saveAppearance(owner.appearance);
    }
  }
