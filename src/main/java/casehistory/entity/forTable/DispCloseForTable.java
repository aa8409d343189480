/*
 * Builds an eight-column row for a closed dispensary record: name, birth date, short address,
 * diagnosis, launch date, count of linked cases, relieve date and relieve reason. Cabinet and
 * next-appearance date are kept outside the columns and are exposed through getters.
 */
package casehistory.entity.forTable;

import casehistory.entity.Dispensary;
import casehistory.entity.wards.Cabinet;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class DispCloseForTable extends TableRow {
    public DispCloseForTable(Dispensary disp) {
        id = disp.getId();
        dateNextAppear = disp.getDateNextAppear();
        cabinet = disp.getCabinet();

        addToList(CaseHistoryUtil.formatPersonName(disp.getPerson()));
        if (disp.getPerson() != null)
            addToList(disp.getPerson().getDateBirth());
        else
            addToList("");
        addToList(CaseHistoryUtil.formatShortAddress(disp.getPerson()));
        addToList(disp.getDiagnosis());
        addToList(disp.getDateLaunch());
        // Counts every linked case; unlike the open-record rows, this count does not filter out
        // deleted cases.
        addToList(disp.getListCaseDisease().size());
       addToList(disp.getDateRelieve());
       addToList(getGetCaseRelieve(disp.getCaseRelieve()));
    }

    /**
     * Maps the stored reason to text by position. Null or -1 gives an empty string, and 0 to 4
     * pick from the list (for example, 3 gives "смерть"). Any other value throws
     * IndexOutOfBoundsException.
     */
    private String getGetCaseRelieve(Integer priCauseRel) {
    	if (priCauseRel == null || priCauseRel == -1)
    		return "";
    	
    	List<String> lst = Arrays.asList(new String [] {
    			"выздоровление", "смена места жительства", "перевод", "смерть", "прочее"
    	});
    	    	
    	return lst.get(priCauseRel);
	}

	@Override
	public Integer getId() {
        return id;
    }

    public Cabinet getCabinet() {
        return cabinet;
    }

    public Date getDateNextAppear() {
        return dateNextAppear;
    }

    /**
     * id
     */
    private final Integer id;
    /**
     * дата следующей явки
     */
    private final Date dateNextAppear;
    /**
     * Участок или кабинет
     */
    private final Cabinet cabinet;
}
