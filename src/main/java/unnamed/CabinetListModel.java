/*
 * Supplies cabinet names from HospitalDao as a list model registered under the key CABINET.
 */
package unnamed;

import java.util.List;

import ru.medsoftpro.util.FillerListModel;

class CabinetListModel extends FillerListModel
{
    final DoctorEditDialog dialog;
    
    public CabinetListModel(DoctorEditDialog id)
    {
        super();
        this.dialog=id;
        fillModel("CABINET", getCabinetNames());
    }

    public final  String[] getCabinetNames()
	{
		List<String> names=HospitalDao.listCabinetNames();
		// The leading null gives an empty first choice, which DoctorEditDialog treats as no
		// cabinet.
		names.add(0,null);
		return names.toArray(new String[names.size()]);
		
	}
    
}
