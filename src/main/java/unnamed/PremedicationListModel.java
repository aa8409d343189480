/*
 * Supplies the premedication JList with its first contents, a fixed three-entry array, before the
 * panel's activate loads LIST_PREMEDICATION through the helper.
 */
package unnamed;

import javax.swing.AbstractListModel;

class PremedicationListModel extends AbstractListModel {
    
    String[] items = {"промедол 2% 1 мл",
        "атропин 0.1% 0.5 мл",
        "димедрол 1% 1 мл"};
    final PreoperativeEpicrisisPanel2 owner;
    
    PremedicationListModel(PreoperativeEpicrisisPanel2 owner) {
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
