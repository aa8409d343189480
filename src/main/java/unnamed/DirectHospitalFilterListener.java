/*
 * On any interform event, opens a ReferencesDialog for the owning DirectionPanel's owner, selects
 * directions subtab 0 and shows it.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DirectHospitalFilterListener implements InterformListener {

   final DirectionPanel owner;


   DirectHospitalFilterListener(DirectionPanel panel) {
      this.owner = panel;
   }

   @Override
   public void action(Object modRS) {
      // The modRS argument is never read.
      ReferencesDialog dialog = new ReferencesDialog(this.owner.owner);
      dialog.selectDirectionsSubtab(Integer.valueOf(0));
      dialog.showDialog();
      // Once showDialog returns, directHospitalCombo is refilled from a fresh DIRECT_HOSPITAL list
      // model.
      CaseHistoryUtil.fillComboBox(this.owner.directHospitalCombo, (new DirectionListModel()).getModel("DIRECT_HOSPITAL"));
   }
}
