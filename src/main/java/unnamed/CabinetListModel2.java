package unnamed;

import java.util.List;

import ru.medsoftpro.util.FillerListModel;

/**
 * Supplies the cabinet names under the name "CABINET"; with withAll, "Все" (all cabinets) comes
 * first.
 */
class CabinetListModel2 extends FillerListModel {

	public CabinetListModel2(boolean withAll) {
		super();
		List<String> names = HospitalDao.listCabinetNames();
		if (withAll) {
			names.add(0, "Все");
		}
		fillModel("CABINET", names.toArray(new String[names.size()]));
	}
}
