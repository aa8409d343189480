/*
 * Builds an eight-column row for a case disease list: card number, entry date-time, patient short
 * name, birth date, diagnosis, outcome with leaving date, doctor and cabinet. Dates are formatted
 * as text here with the default locale's DateFormat, unlike rows that pass Date objects on.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;
import casehistory.entity.Person;
import casehistory.entity.wards.Doctor;

import java.text.DateFormat;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;
import unnamed.RoleCatalog;

public class CaseDiseaseForTable extends TableRow {

    @Override
	public Integer getId() {
        return id;
    }

    public CaseDiseaseForTable(CaseDisease cd) {
        Person p = cd.getPerson();
        DateFormat df = DateFormat.getDateInstance();
        DateFormat df1 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

        id = cd.getId();

        addToList(p.getNumberCard());

        if (cd.getDateEnter() != null)  list.add(df1.format(cd.getDateEnter()));
        else list.add("");

        list.add(CaseHistoryUtil.formatShortName(p.getSurname(), p.getName(), p.getPatronymic()));
        list.add(df.format(p.getDateBirth()));
        list.add(CaseHistoryUtil.getDiagnosisOrLast(cd));
         // The outcome cell is filled only for a positive exitusClin, and null or zero gives an
         // empty cell. For example, code 2 with no leaving date gives "улучшение, ". A code above
         // 5 matches no case, so only ", " followed by the date is shown.
         if (cd.getExitusClin() != null && cd.getExitusClin() > 0) {
		   String dateLeaving = "";
		   if (cd.getDateLeaving() != null) dateLeaving = df.format(cd.getDateLeaving());
		   String exitusIsch = "";
           switch (cd.getExitusClin()) {
               case 1:
                   exitusIsch = "выздоровление";
                   break;
               case 2:
                   exitusIsch = "улучшение";
                   break;
               case 3:
                   exitusIsch = "ухудшение";
                   break;
               case 4:
                   exitusIsch = "без перемен";
                   break;
               case 5:
                   exitusIsch = "в т.ч. здоров";
                   break;
           }
           list.add(exitusIsch + ", " + dateLeaving);
         }
         else {
             list.add("");
         }

        Doctor doctor = cd.getDoctor();
        // Doctors at the nurse level are hidden, which leaves the cell empty just as for a missing
        // doctor.
        if ((doctor == null) || (doctor.getLevel().equals(RoleCatalog.LEVEL_NURSE)))
            list.add("");
        else
            list.add(CaseHistoryUtil.formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic()));

        if  ((cd.getCabinet() != null))
            addToList(cd.getCabinet().getCabinetName());
        else
            addToList("");
    }

    private Integer id;
}
