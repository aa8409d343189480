/*
 * Turns a UnitAppointment into a two-column row holding a description and the begin date. For drug
 * units the description is an HTML block with one drug per line. For other units it is the
 * free-text appointment, and a null unit type leaves it empty.
 */
package casehistory.entity.forTable;

import casehistory.entity.DrugAppointment;
import casehistory.entity.UnitAppointment;

import java.util.Collections;
import java.util.Iterator;

import ru.medsoftpro.util.table.TableRow;

import unnamed.ExamTypeRegistry;
import unnamed.PreliminaryDrugOrderComparator;

public class AppointmentPreliminaryForTable extends TableRow {
    private final Integer id;

    @Override
	public Integer getId() {
        return id;
    }

    public AppointmentPreliminaryForTable(UnitAppointment a) {
        this.id = a.getId();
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
                Collections.sort(a.getListDrug(), new PreliminaryDrugOrderComparator(this));

                for (Iterator it = a.getListDrug().iterator(); it.hasNext();) {
                    DrugAppointment drug = (DrugAppointment) it.next();
                    String drugName = drug.getDrug().getDrugName();
                    drugName += " " + drug.getDrug().getForm();
                    // Each line gives name, form and dosis separated by spaces. For example, drug
                    // "A" with form "tab" and dosis "5" gives "A tab 5<br/>", and a null part
                    // prints as "null".
                    res.append(drugName + " " + drug.getDrug().getDosis()).append("<br/>");
                }

                res.append("</html>");
                addToList(res.toString());
            }
            else {
                addToList(a.getAppointment());
            }
        }

        addToList(a.getDateBegin());
    }
}
