/*
 * Reacts to any interform action by passing the owning about dialog to StartReport.startDialog,
 * ignoring the object it receives.
 */
package unnamed;

import report.main.StartReport;

import ru.medsoftpro.util.InterformListener;

class StartReportListener implements InterformListener {

    final AboutDialog owner;

    StartReportListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object obj) {
        StartReport.startDialog(owner);
    }
}
