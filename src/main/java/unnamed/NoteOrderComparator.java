package unnamed;

import casehistory.entity.Note;

import java.util.Comparator;

/**
 * Orders notes by order number; notes with no order number sort after every numbered note.
 */
class NoteOrderComparator implements Comparator {

	NoteOrderComparator(AppearancePanel paramAppearancePanel) {
		this.owner = paramAppearancePanel;
	}

	@Override
	public int compare(Object o1, Object o2) {
		Integer i1 = ((Note) o1).getOrderNumber();
		Integer i2 = ((Note) o2).getOrderNumber();
		if (i1 != null && i2 != null) {
			return i1.compareTo(i2);
		}
		return i1 == null ? (i2 == null ? 0 : 1) : -1;
	}
    final AppearancePanel owner;
}
