/*
 * Builds a search-result row for a case disease, with a column set chosen by matching the type
 * argument against the three public constants. Every layout includes card number, entry and
 * leaving dates, diagnosis code and diagnosis. The layouts differ only in whether patient name and
 * birth date come first and whether the doctor comes last.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class CaseDiseaseForTableSearch extends TableRow {

    public static final int DOCTORS_HISTORIES = 13;
    public static final int ALL_HISTORIES = 15;
    public static final int CURRENT_PATIENT = 17;
    
    private Integer id;

    public CaseDiseaseForTableSearch(CaseDisease caseDisease, int type) {
        id = caseDisease.getId();
        
        // CURRENT_PATIENT gives six columns without patient data, DOCTORS_HISTORIES gives seven
        // without the doctor, and ALL_HISTORIES gives eight with both. Any other type leaves the
        // row with an id but no columns.
        if (type == CURRENT_PATIENT) {
            addToList(caseDisease.getPerson().getNumberCard());
            addToList(caseDisease.getDateEnter());
            addToList(caseDisease.getDateLeaving());
            addToList(caseDisease.getKodDiagnosisClin());
            addToList(caseDisease.getDiagnosisClin());
            addToList(CaseHistoryUtil.formatDoctorName(caseDisease.getDoctor()));
        } else if (type == DOCTORS_HISTORIES) {
        	
        	addToList(CaseHistoryUtil.formatPersonShortName(caseDisease.getPerson()));
        	addToList(caseDisease.getPerson().getDateBirth());
            addToList(caseDisease.getPerson().getNumberCard());
            addToList(caseDisease.getDateEnter());
            addToList(caseDisease.getDateLeaving());
            addToList(caseDisease.getKodDiagnosisClin());
            addToList(caseDisease.getDiagnosisClin());
        } else if (type == ALL_HISTORIES) {
        	
        	addToList(CaseHistoryUtil.formatPersonShortName(caseDisease.getPerson()));
        	addToList(caseDisease.getPerson().getDateBirth());
        	addToList(caseDisease.getPerson().getNumberCard());
            addToList(caseDisease.getDateEnter());
            addToList(caseDisease.getDateLeaving());
            addToList(caseDisease.getKodDiagnosisClin());
            addToList(caseDisease.getDiagnosisClin());
            addToList(CaseHistoryUtil.formatDoctorName(caseDisease.getDoctor()));
        }
    }

    @Override
	public Integer getId() {
        return id;
    }
}
