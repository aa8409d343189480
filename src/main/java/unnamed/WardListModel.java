/*
 * Fills a list model under the key WARD with the cabinet names from HospitalDao, with a "-" entry
 * placed first at index 0. The owning dialog is only stored.
 */
package unnamed;

import java.util.List;

import ru.medsoftpro.util.FillerListModel;

class WardListModel extends FillerListModel {

    public WardListModel(FilterDialog h) {
        super();

        this.owner = h;

        fillModel("WARD", getWardNames());
    }


    public final String[] getWardNames() {
        List list1 = HospitalDao.listCabinetNames();
        list1.add(0, "-");
        String[] astring = (String[]) list1.toArray(new String[list1.size()]);
        return astring;
    }

    final FilterDialog owner;

}
