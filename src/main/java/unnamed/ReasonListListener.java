/*
 * Reacts to the reason edit link by opening the reference dialog on directions subtab 1, then
 * refilling the reason combo from the REASON list after showDialog returns.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReasonListListener implements InterformListener {

    final DirectionA5Panel panel;

    ReasonListListener(DirectionA5Panel panel) {

        this.panel = panel;
    }

    @Override
    public void action(Object object) {
        ReferencesDialog rd = new ReferencesDialog(panel.owner);
        rd.selectDirectionsSubtab(Integer.valueOf(1));
        rd.showDialog();
        CaseHistoryUtil.fillComboBox(panel.reasonComboBox,
                new DirectionListModel().getModel("REASON"));
    }
}
