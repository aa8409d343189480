/*
 * Supplies the preoperative JList with its first contents, a fixed four-entry array, until the
 * panel's activate loads LIST_PREOPERATIVE through the helper.
 */
package unnamed;

import javax.swing.AbstractListModel;

class PreoperativeListModel2 extends AbstractListModel {
    
    String[] items = {"острое начало заболевания",
        "боли в правой подвздошной области",
        "болезненность",
        "симптомы раздражения брюшины"};
    final PreoperativeEpicrisisPanel2 owner;
    
    PreoperativeListModel2(PreoperativeEpicrisisPanel2 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public int getSize() {
        return items.length;
    }
    
    @Override
    public Object getElementAt(int index) {
        return items[index];
    }
}
