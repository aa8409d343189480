/*
 * Supplies the report type list with two fixed names. The first maps to code 12 and the second to
 * 16 in ReportPanel.getReportCode, so reordering them swaps the reports.
 */
package unnamed;

import javax.swing.AbstractListModel;

class ReportTypeListModel extends AbstractListModel {

    String[] reportNames = {"Врачебная ведомость", "Отчет по диспансеризации больных"};
    final ReportPanel panel;

    ReportTypeListModel(ReportPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public int getSize() {
        return reportNames.length;
    }

    @Override
    public Object getElementAt(int index) {
        return reportNames[index];
    }
}
