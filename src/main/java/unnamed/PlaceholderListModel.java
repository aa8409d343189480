/*
 * Fixed five-item list model that CaseDocumentPanel shows until showCase installs a
 * DocumentListModel; the owner field is stored here but never read.
 */
package unnamed;

import javax.swing.AbstractListModel;

class PlaceholderListModel extends AbstractListModel {
    String[] items = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};
    final CaseDocumentPanel owner;

    PlaceholderListModel(CaseDocumentPanel parent) {
        super();
        owner = parent;
    }
            
    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public Object getElementAt(int i) {
        return items[i];
    }
}
