/*
 * On any interform event, opens a ReferencesDialog at directions subtab 1 and, once showDialog
 * returns, refills reasonCombo from the REASON list model.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReasonFilterListener implements InterformListener {

   final DirectionPanel owner;


   ReasonFilterListener(DirectionPanel panel) {
      this.owner = panel;
   }

   @Override
   public void action(Object modRS) {
      ReferencesDialog dialog = new ReferencesDialog(this.owner.owner);
      dialog.selectDirectionsSubtab(Integer.valueOf(1));
      dialog.showDialog();
      CaseHistoryUtil.fillComboBox(this.owner.reasonCombo, (new DirectionListModel()).getModel("REASON"));
   }
}
