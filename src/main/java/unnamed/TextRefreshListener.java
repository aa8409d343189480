/*
 * Refresh listener for the course selector: replaces the owner's course area with the selector's
 * getItemsCsv output, overwriting any typed text.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class TextRefreshListener implements InterformListener {
    
    final EpicrisisPanel owner;
    
    TextRefreshListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void action(Object event) {
        owner.courseArea.setText(owner.courseSelector.getItemsCsv());
    }
}
