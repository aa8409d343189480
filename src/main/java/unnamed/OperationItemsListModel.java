/*
 * Serves a fixed five-string array as list contents; getElementAt indexes the array directly, so
 * indexes outside 0 to 4 throw.
 */
package unnamed;

import javax.swing.AbstractListModel;

class OperationItemsListModel extends AbstractListModel {

	final DisabilityNotePanel owner;
	String[] items = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };

	OperationItemsListModel(final DisabilityNotePanel owner$) {
		owner = owner$;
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
