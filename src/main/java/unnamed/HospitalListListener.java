/*
 * Reacts to the hospital edit link by opening the reference dialog on directions subtab 0, then
 * refilling the destination combo from the DIRECT_HOSPITAL list after showDialog returns.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class HospitalListListener implements InterformListener {

    final DirectionA5Panel panel;

    HospitalListListener(DirectionA5Panel panel) {

        this.panel = panel;
    }

    @Override
    public void action(Object object) {
        ReferencesDialog rd = new ReferencesDialog(panel.owner);
        rd.selectDirectionsSubtab(Integer.valueOf(0));
        rd.showDialog();
        CaseHistoryUtil.fillComboBox(panel.hospitalComboBox,
                new DirectionListModel().getModel("DIRECT_HOSPITAL"));
    }
}
