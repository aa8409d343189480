/*
 * Builds string choice lists for a direction form under four keys. DIRECT_HOSPITAL, REASON and
 * GOAL come from their entity tables, and BOSS comes from doctor rows whose third column is "*".
 * Every list reads rows through EntityDao, scoped to the logged-in doctor's code or id, and keeps
 * the first column's text in the order the rows are returned.
 */
package unnamed;

import casehistory.entity.wards.DirectGoal;
import casehistory.entity.wards.DirectHospital;
import casehistory.entity.wards.DirectReason;
import casehistory.entity.wards.Doctor;

import java.util.ArrayList;
import java.util.List;

import ru.medsoftpro.util.FillerListModel;
import ru.medsoftpro.util.table.TableRow;

class DirectionListModel extends FillerListModel {

    public DirectionListModel() {
        fillModel("DIRECT_HOSPITAL", loadTableValues(new EntityDao(DirectHospital.class)));
        fillModel("REASON", loadTableValues(new EntityDao(DirectReason.class)));
        fillModel("GOAL", loadTableValues(new EntityDao(DirectGoal.class)));
        fillModel("BOSS", loadDoctorNames());
    }

    /**
     * Casts column 0 of every row to String. Rows whose first columns are "A" and "B" give {"A",
     * "B"}, and no rows give an empty array.
     */
    public final String[] loadTableValues(EntityDao dao) {
        List<String> list = new ArrayList();

        List<TableRow> entities = dao.findAll(LoginSession.getInstance().getDoctorCodeOrId());
        int size = 0;
        for (TableRow entity : entities) {
            list.add((String) entity.getColumnValue(0));
            size++;
        }
        // size always equals the list length, so toArray receives an array of exactly the right
        // size.
        return list.toArray(new String[size]);
    }
    
    public final String[] loadDoctorNames() {
        List<String> list = new ArrayList();

        EntityDao dao = new EntityDao(Doctor.class);
        List<TableRow> doctors = dao.findAll(LoginSession.getInstance().getDoctorCodeOrId());
        int size = 0;
        for (TableRow doctor : doctors) {
            // only rows marked with "*" in the third column are listed
            Object ogrn = doctor.getColumnValue(2);
            // The match is exact string equality with "*". A matching row adds its column-0 name,
            // and every other value is skipped.
            if (ogrn.equals("*")) {
                list.add((String) doctor.getColumnValue(0));
                size++;
            }
        }
        return list.toArray(new String[size]);
    }

}
