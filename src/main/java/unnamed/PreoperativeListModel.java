/*
 * Serves a fixed array of four strings as list contents. OperationPanel installs it as the first
 * model of operationList, and getElementAt indexes the array directly, so out-of-range indexes
 * throw.
 */
package unnamed;

import javax.swing.AbstractListModel;

class PreoperativeListModel extends AbstractListModel {

	final OperationPanel owner;
	String[] items = { "острое начало заболевания",
			"боли в правой подвздошной области", "болезненность",
			"симптомы раздражения брюшины" };

	PreoperativeListModel(final OperationPanel owner$) {
		owner = owner$;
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
