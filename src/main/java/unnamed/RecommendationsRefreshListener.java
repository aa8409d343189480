/*
 * Refresh listener for the recommendations selector: replaces the owner's recommendations area
 * with the selector's getItemsMultiline output, overwriting any text typed there.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class RecommendationsRefreshListener implements InterformListener {
    
    final EpicrisisPanel owner;
    
    RecommendationsRefreshListener(EpicrisisPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void action(Object event) {
        owner.recommendationsArea.setText(owner.recommendationsSelector.getItemsMultiline());
    }
}
