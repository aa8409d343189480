/*
 * Builds one display row for a patient appearance from its case, patient, next scheduled
 * appearance, doctor and cabinet, filling eight columns in a fixed order that the table's column
 * layout depends on.
 */
package casehistory.entity.forTable;

import casehistory.entity.Appearance;
import casehistory.entity.Person;
import casehistory.entity.wards.Doctor;

import java.text.DateFormat;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;
import unnamed.RoleCatalog;

public class AppearForTable extends TableRow {
	
    private Integer id;

    @Override
	public Integer getId() {
        return id;
    }

    public AppearForTable(Appearance a) {
        Person p = a.getCaseDisease().getPerson();
        DateFormat df = DateFormat.getDateInstance();
        DateFormat df1 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

        id = a.getId();

        addToList(a.getCaseDisease().getPerson().getNumberCard());
        if (a.getCaseDisease().getDateEnter() != null)
        	list.add(a.getCaseDisease().getDateEnter());
        else
        	list.add("");
        list.add(CaseHistoryUtil.formatShortName(p.getSurname(), p.getName(), p.getPatronymic()));
        list.add(df.format(p.getDateBirth()));
        list.add(CaseHistoryUtil.getDiagnosisOrLast(a.getCaseDisease()));
        // A null closed flag counts as open. A closed case shows the closed-case note instead of
        // the next appearance, which is formatted with a medium date and a short time.
        if (a.getCaseDisease().getClosedCase() != null && a.getCaseDisease().getClosedCase()) {
            list.add("Случай закрыт");
        } else {
            if (a.getSheduleAppearNext() != null)
                list.add(df1.format(a.getSheduleAppearNext().getDateAppear()));
            else
                list.add("");
        }
        Doctor doctor = a.getDoctor();
        // The doctor column stays empty when the doctor is missing or at the nurse level, so only
        // doctors' names appear.
        if ((doctor == null) || (doctor.getLevel().equals(RoleCatalog.LEVEL_NURSE)))
            list.add("");
        else
            list.add(CaseHistoryUtil.formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic()));

        if  ((a.getCaseDisease().getCabinet() != null))
            addToList(a.getCaseDisease().getCabinet().getCabinetName());
        else
            addToList("");
    }
}
