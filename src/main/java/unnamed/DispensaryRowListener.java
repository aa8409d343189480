package unnamed;

import casehistory.entity.forTable.DispOpenForTable;

import ru.medsoftpro.util.InterformListener;

class DispensaryRowListener implements InterformListener {

    final DispensaryCasePanel panel;

    DispensaryRowListener(DispensaryCasePanel panel) {
        this.panel = panel;
    }

    @Override
    public void action(Object object) {
        // Reselects the row for the panel's current dispensary, if any (none on the 1105 path).
        // The callback argument is ignored.
        if (panel.dispensary != null) {
            panel.table.setSelectedRow(new DispOpenForTable(panel.dispensary));
        }
    }
}
