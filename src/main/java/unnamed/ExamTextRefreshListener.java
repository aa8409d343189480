/*
 * Rewrites the panel's course text area with examBinder.getItemsCsv() each time the list helper it
 * was given to invokes it.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ExamTextRefreshListener implements InterformListener {

    final DeathEpicrisisPanel panel;

    ExamTextRefreshListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void action(Object obj) {
        panel.courseTextArea.setText(panel.examBinder.getItemsCsv());
    }
}
