package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Set on the start and end date fields; any change rebuilds the interval text of the report.
 */
class InterformRelay implements InterformListener {

    final ReportPanel panel;

    InterformRelay(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void action(Object value) {
        panel.updateIntervalText();
    }
}
