/*
 * On any interform event, opens a ReferencesDialog at directions subtab 2 and, once showDialog
 * returns, refills goalCombo from the GOAL list model.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class GoalFilterListener implements InterformListener {

   final DirectionPanel owner;


   GoalFilterListener(DirectionPanel panel) {
      this.owner = panel;
   }

   @Override
   public void action(Object modRS) {
      ReferencesDialog dialog = new ReferencesDialog(this.owner.owner);
      dialog.selectDirectionsSubtab(Integer.valueOf(2));
      dialog.showDialog();
      CaseHistoryUtil.fillComboBox(this.owner.goalCombo, (new DirectionListModel()).getModel("GOAL"));
   }
}
