/*
 * Fills a list model under the key WARD with the cabinet names from HospitalDao, with a "-" entry
 * placed before them at index 0.
 */
package unnamed;

import java.util.List;

import ru.medsoftpro.util.FillerListModel;

class WardListModel2 extends FillerListModel
{

    public WardListModel2(FilterDialog2 filterDialog)
    {
        parent = filterDialog;
        fillModel("WARD", getWardItems());
    }

    public final String[] getWardItems()
    {
        List list = HospitalDao.listCabinetNames();
        list.add(0, "-");
        return (String[])list.toArray(new String[list.size()]);
    }

    final FilterDialog2 parent;
}
