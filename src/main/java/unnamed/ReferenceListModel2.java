/*
 * Fills thirteen named lists of reference strings when constructed, each under a fixed key from
 * VK_TARGET to LIST_DESTINATION. For every key, loadValues runs EntityDao.findAll for the current
 * doctor's code or id and keeps the first column of each row. fillModel from FillerListModel then
 * stores the resulting array under the key. Every construction therefore runs all thirteen queries
 * at once.
 */
package unnamed;

import casehistory.entity.wards.DestinationName;
import casehistory.entity.wards.DuringName;
import casehistory.entity.wards.LocalItem;
import casehistory.entity.wards.ManipulationName;
import casehistory.entity.wards.OperationName;
import casehistory.entity.wards.OperationPattern;
import casehistory.entity.wards.Premedication;
import casehistory.entity.wards.Preoperative;
import casehistory.entity.wards.RecomendationName;
import casehistory.entity.wards.StatusName;
import casehistory.entity.wards.TreatmentName;
import casehistory.entity.wards.VkReason;
import casehistory.entity.wards.VkTarget;

import java.util.ArrayList;
import java.util.List;

import ru.medsoftpro.util.FillerListModel;
import ru.medsoftpro.util.table.TableRow;

public class ReferenceListModel2
    extends FillerListModel {

    public ReferenceListModel2() {
        // первый список
        String const1 = "VK_TARGET";
        this.fillModel(const1, this.loadValues(new EntityDao(VkTarget.class)));
        // второй список
        String const2 = "VK_REASON";
        // The key VK_REASON is the same string set as the component name in ReasonPanel2, just as
        // VK_TARGET is in TargetPanel.
        this.fillModel(const2, this.loadValues(new EntityDao(VkReason.class)));
        
        //list during
        this.fillModel("LIST_DURING", this.loadValues(new EntityDao(DuringName.class)));
        //list treatment
        this.fillModel("LIST_TREATMENT", this.loadValues(new EntityDao(TreatmentName.class)));
        //list status
        this.fillModel("LIST_STATUS", this.loadValues(new EntityDao(StatusName.class)));
        //list recomendations
        this.fillModel("LIST_RECOMENDATIONS", this.loadValues(new EntityDao(RecomendationName.class)));
        //list preoperative
        this.fillModel("LIST_PREOPERATIVE", this.loadValues(new EntityDao(Preoperative.class)));
        //list premedication
        this.fillModel("LIST_PREMEDICATION", this.loadValues(new EntityDao(Premedication.class)));
        //list operation
        this.fillModel("LIST_OPERATION", this.loadValues(new EntityDao(OperationPattern.class)));
        //list operation_name
        this.fillModel("LIST_OPERATION_NAME", this.loadValues(new EntityDao(OperationName.class)));
        //list local
        this.fillModel("LIST_LOCAL", this.loadValues(new EntityDao(LocalItem.class)));
        //list maipulation
        this.fillModel("LIST_MANIPULATION", this.loadValues(new EntityDao(ManipulationName.class)));
        //list destination
        this.fillModel("LIST_DESTINATION", this.loadValues(new EntityDao(DestinationName.class)));
        
        
        
    }

    /**
     * Casts each first-column value to String, so a non-string value throws ClassCastException and
     * a null passes through. size ends equal to result.size(), so toArray fills an array of
     * exactly that size, and no rows give an empty array. For example, rows holding "A", "B" and
     * "C" give {"A", "B", "C"} in the order findAll returns them.
     */
    public final String[] loadValues(EntityDao dao) {
        List<String> result = new ArrayList<String>();
        List<TableRow> model = dao.findAll(LoginSession.getInstance().getDoctorCodeOrId());
        int size = 0;
        for (TableRow record : model) {
            result.add((String)record.getColumnValue(0));
            size++;
        }
        return result.toArray(new String[size]);
    }

}
