/*
 * On each helper event, replaces the whole manipulation area with manipulationBox.getItemsCsv(),
 * discarding any text typed there.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ManipulationRefreshListener implements InterformListener {
    final StatusPanel2 owner;

    ManipulationRefreshListener(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        owner.manipulationArea.setText(owner.manipulationBox.getItemsCsv());
    }
}
