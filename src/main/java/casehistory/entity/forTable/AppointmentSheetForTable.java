/*
 * Turns a UnitAppointment into a seven-column sheet row: description, method of intake, times per
 * day, begin date, prescribing doctor, end date and cancelling doctor. The description follows the
 * same rule as the preliminary row: an HTML drug list for drug units, or the appointment text
 * otherwise. The row keeps the unit so callers can reach it through getUnitAppointment.
 */
package casehistory.entity.forTable;

import casehistory.entity.DrugAppointment;
import casehistory.entity.UnitAppointment;

import java.util.Collections;
import java.util.Iterator;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;
import unnamed.ExamTypeRegistry;
import unnamed.SheetDrugOrderComparator;

public class AppointmentSheetForTable extends TableRow {
    private final Integer id;

    @Override
	public Integer getId() {
        return id;
    }

    public UnitAppointment getUnitAppointment() {
        return unitAppointment;
    }

    private final UnitAppointment unitAppointment;

    public AppointmentSheetForTable(UnitAppointment a) {
        this.id = a.getId();
        this.unitAppointment = a;

        Integer unitType = a.getUnitType();
        if (unitType == null) {
            addToList("");
        }
        else {
            if (unitType.equals(ExamTypeRegistry.drugs.code)) {
                // из списка препаратов в результат
                StringBuilder res = new StringBuilder();
                res.append("<html>");

                // сортируем список
                Collections.sort(a.getListDrug(), new SheetDrugOrderComparator(this));

                for (Iterator it = a.getListDrug().iterator(); it.hasNext();) {
                    DrugAppointment drug = (DrugAppointment) it.next();
                    String drugName = drug.getDrug().getDrugName();
                    drugName += " " + drug.getDrug().getForm();
                    res.append(drugName + " " + drug.getDrug().getDosis()).append("<br/>");
                }

                res.append("</html>");
                addToList(res.toString());
            }
            else {
                addToList(a.getAppointment());
            }
        }

        addToList(a.getMethodRecept());
        addToList(a.getTimesDay());
        addToList(a.getDateBegin());
        // formatDoctorName receives the Doctor object itself, so a unit that was never cancelled
        // passes its null doctorCanceled two lines below.
        addToList(CaseHistoryUtil.formatDoctorName(a.getDoctor()));
        addToList(a.getDateEnd());
        addToList(CaseHistoryUtil.formatDoctorName(a.getDoctorCanceled()));
    }
}
