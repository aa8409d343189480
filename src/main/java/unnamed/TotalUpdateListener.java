package unnamed;

import javax.swing.SwingUtilities;

import ru.medsoftpro.util.InterformListener;

/**
 * Ignores the event payload and only recalculates the panel total. The loader calls it from its
 * worker thread and hands its rows to the event thread, so the total is counted there, after them.
 */
class TotalUpdateListener implements InterformListener {
    final AppointmentPanel panel;

    TotalUpdateListener(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // ru.medsoftpro.util.InterformListener
    public void action(Object obj) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.updateTotal();
            }
        });
    }
}
