/*
 * Builds a four-column row for a case disease: entry date, diagnosis or last diagnosis, a
 * closed-case note and the treating doctor's short name.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;
import casehistory.entity.wards.Doctor;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class CaseDiseaseForCard extends TableRow  {

	
	@Override
	public Integer getId() {
		
		return this.id;
	}

	public CaseDiseaseForCard (CaseDisease cd) {
		this.id = cd.getId();
		
		addToList(cd.getDateEnter());
		//диагноз
		addToList(CaseHistoryUtil.getDiagnosisOrLast(cd));
		//строка для примеч.
		if (cd.getClosedCase() != null && cd.getClosedCase())
			addToList("Случай закрыт");
		else
			addToList("");
		//лечащий врач
		Doctor doctor = cd.getDoctor();
		// Unlike the list table rows, this row shows any doctor, nurse level included; only a
		// missing doctor gives an empty cell.
		if (doctor != null)
			addToList(CaseHistoryUtil.formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic()));
		else
			addToList("");
	}
	
	private final Integer id;
}
