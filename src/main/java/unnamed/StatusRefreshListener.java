/*
 * Refresh listener for the status selector: replaces the owner's status area with the selector's
 * getItemsCsv output, overwriting any typed text.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class StatusRefreshListener implements InterformListener {
    
    final EpicrisisPanel owner;
    
    StatusRefreshListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void action(Object event) {
        owner.statusArea.setText(owner.statusSelector.getItemsCsv());
    }
}
