package unnamed;

import casehistory.entity.Appearance;

import java.util.List;

/**
 * Repairs the data after Hibernate reports "More than one row with the given identifier was found:
 * id, ...": several appearances name the same slot as their next visit. The first keeps it, the
 * others are detached from it.
 */
public class DuplicateRowError {
	private static final String PREFIX = "More than one row with the given identifier was found:";
	private final String message;

	public DuplicateRowError(String hibernateMessage) {
		message = hibernateMessage;
	}

	public void clearDuplicateAppearance() {
		if (message == null || !message.startsWith(PREFIX)) {
			return;
		}
		String id = message.substring(PREFIX.length()).split(",")[0];
		List list = HospitalDao.findAppearancesByNextShedule(id);
		if (list == null) {
			return;
		}
		for (int i = 1; i < list.size(); i++) {
			Appearance appearance = (Appearance) list.get(i);
			appearance.setSheduleAppearNext(null);
			HospitalDao.saveAppearance(appearance);
		}
	}
}
