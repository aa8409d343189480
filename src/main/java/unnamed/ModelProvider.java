/*
 * Supplies named option lists for combo boxes: prescriptions and preparations loaded through
 * EntityDao for the logged-in doctor, plus fixed count and side choices.
 */
package unnamed;

import casehistory.entity.wards.Preparat;
import casehistory.entity.wards.Prescription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.medsoftpro.util.FillerListModel;
import ru.medsoftpro.util.table.TableRow;

class ModelProvider extends FillerListModel {

	public ModelProvider() {
		fillModel("PRESCRIPTION", buildOptions(new EntityDao(Prescription.class), false));
		fillModel("PREPARAT", buildOptions(new EntityDao(Preparat.class), true));
		fillModel("NUMBER", new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "14"});
		fillModel("SIDE", new String[]{"левая", "правая", "обе"});
	}

	/**
	 * Takes column 0 of each row as the option text, with a leading blank option when anyFlag is
	 * set.
	 */
	public final String[] buildOptions(EntityDao dao, boolean anyFlag) {
		List result = new ArrayList();
		int total = 0;
		List findAll = dao.findAll(LoginSession.getInstance().getDoctorCodeOrId());
		if (anyFlag) {
			result.add("");
		}
		// total counts fetched rows only, so with anyFlag the array passed to toArray is one
		// short; toArray then allocates a fitting one, e.g. three rows give four elements headed
		// by the blank.
		for (Iterator it = findAll.iterator(); it.hasNext(); ++total) {
			TableRow row = (TableRow) it.next();
			String title = (String) row.getColumnValue(0);
			result.add(title);
		}

		return (String[]) result.toArray(new String[total]);
	}
}
