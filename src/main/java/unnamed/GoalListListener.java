/*
 * Reacts to the goal edit link by opening the reference dialog on directions subtab 2, then
 * refilling the panel's goal combo from the GOAL list after showDialog returns.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class GoalListListener implements InterformListener {

    final DirectionA5Panel panel;

    GoalListListener(DirectionA5Panel panel) {

        this.panel = panel;
    }

    @Override
    public void action(Object object) {
        ReferencesDialog rd = new ReferencesDialog(panel.owner);
        rd.selectDirectionsSubtab(Integer.valueOf(2));
        rd.showDialog();
        CaseHistoryUtil.fillComboBox(panel.goalComboBox,
                new DirectionListModel().getModel("GOAL"));
    }
}
