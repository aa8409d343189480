/*
 * When called, selects the OpenCasesPanel table row built from the case disease of the panel's
 * current appearance, and ignores the callback argument.
 */
package unnamed;

import casehistory.entity.forTable.UncloseCaseDiseaseForTable;

import ru.medsoftpro.util.InterformListener;

class OpenCasesRowListener implements InterformListener {

    final OpenCasesPanel panel;

    OpenCasesRowListener(OpenCasesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void action(Object object) {
        panel.table.setSelectedRow(new UncloseCaseDiseaseForTable(panel.appearance.getCaseDisease()));
    }
}
