/*
 * On each helper event, replaces the whole destination area with destinationBox.getItemsCsv(),
 * discarding any text typed there.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DestinationRefreshListener implements InterformListener {
    final StatusPanel2 owner;

    DestinationRefreshListener(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        owner.destinationArea.setText(owner.destinationBox.getItemsCsv());
    }
}
