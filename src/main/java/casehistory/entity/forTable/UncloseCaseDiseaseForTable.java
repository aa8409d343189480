/*
 * Builds a four-column row for a case disease: admission date and time, diagnosis from
 * getDiagnosisOrLast, attending doctor, and cabinet name. Each missing value becomes an empty
 * string so the columns stay aligned.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;
import casehistory.entity.Person;
import casehistory.entity.wards.Doctor;

import java.text.DateFormat;
import java.util.Objects;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;
import unnamed.RoleCatalog;

public class UncloseCaseDiseaseForTable extends TableRow {

	private Integer id;

	public UncloseCaseDiseaseForTable(CaseDisease caseDisease) {
		Person person = caseDisease.getPerson();
		DateFormat dateFormat = DateFormat.getDateInstance();
		DateFormat dateFormyTime = DateFormat.getDateTimeInstance(
				DateFormat.MEDIUM, DateFormat.SHORT);
		id = caseDisease.getId();
		
		if (caseDisease.getDateEnter() != null) {
			list.add(dateFormyTime.format(caseDisease.getDateEnter()));
		} else {
			list.add("");
		}

		list.add(CaseHistoryUtil.getDiagnosisOrLast(caseDisease));

		Doctor doctor = caseDisease.getDoctor();
		// The doctor column stays blank when there is no doctor or the doctor's level equals the
		// nurse level. Objects.equals also copes with a null level.
		if (doctor == null || Objects.equals(doctor.getLevel(), RoleCatalog.LEVEL_NURSE)) {
			list.add("");
		} else {
			list.add(CaseHistoryUtil.formatShortName(doctor.getSurname(),
					doctor.getName(), doctor.getPatronymic()));
		}

		if (caseDisease.getCabinet() != null) {
			addToList(caseDisease.getCabinet().getCabinetName());
		} else {
			addToList("");
		}

	}

	@Override
	public Integer getId() {

		return id;
	}

}
