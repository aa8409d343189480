package unnamed;

import casehistory.entity.Note;

import java.util.Comparator;

/**
 * Orders notes by order number; a note with no order number compares equal to every other note.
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
		return 0;
	}
    final AppearancePanel owner;
}
