/*
 * Serves a fixed array of four strings as list contents. OperationPanel installs it as the first
 * model of operationNameList, and getElementAt indexes the array directly.
 */
package unnamed;

import javax.swing.AbstractListModel;

class OperationListModel extends AbstractListModel {

	final OperationPanel owner;
	String[] items = { "острое начало заболевания",
			"боли в правой подвздошной области", "болезненность",
			"симптомы раздражения брюшины" };

	OperationListModel(final OperationPanel owner$) {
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
