/*
 * Builds a five-column row for a case disease: entry date, diagnosis, primary-case mark,
 * preventive mark and the doctor's short name.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;
import casehistory.entity.wards.Doctor;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class FinalDiseaseForTable extends TableRow {

    @Override
	public Integer getId() {
        return this.id;
    }

    public FinalDiseaseForTable(CaseDisease cd) {

        this.id = cd.getId();

        addToList(cd.getDateEnter());
        addToList(CaseHistoryUtil.getDiagnosisOrLast(cd));
        addToList(isPrimary(cd) ? "+" : "");
        // The preventive mark needs both checks. For example, casePrimary 0 with target 1 gives
        // "+" twice, while casePrimary 1 with target 1 gives two empty cells. A null value in
        // either field counts as false.
        addToList(isPrimary(cd) && isProfilact(cd) ? "+" : "");

        Doctor doctor = cd.getDoctor();
        if (doctor != null)
            addToList(CaseHistoryUtil.formatShortName
                    (doctor.getSurname(),
                            doctor.getName(),
                            doctor.getPatronymic()
                    ));
        else
            addToList("");

    }

    private boolean isPrimary(CaseDisease cd) {
        return ((cd.getCasePrimary() != null) && (cd.getCasePrimary() == 0));

    }

    private boolean isProfilact(CaseDisease cd) {
        return ((cd.getTarget() != null) && (cd.getTarget() == 1));
    }


    private Integer id;

}
