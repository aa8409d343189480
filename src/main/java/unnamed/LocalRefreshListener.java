/*
 * On each helper event, overwrites the whole local area with localBox.getItemsCsv(), so any text
 * typed there is lost.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class LocalRefreshListener implements InterformListener {
    final StatusPanel2 owner;

    LocalRefreshListener(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        owner.localArea.setText(owner.localBox.getItemsCsv());
    }
}
