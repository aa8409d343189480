/*
 * Builds a four-column row for an open dispensary record: diagnosis, launch date, next appearance
 * as month and year, and the count of linked cases not flagged deleted.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class DispOpenForTable extends TableRow {
    public DispOpenForTable(Dispensary disp) {
        id = disp.getId();

        addToList(disp.getDiagnosis());
        addToList(disp.getDateLaunch());
        addToList(CaseHistoryUtil.formatMonthYear(disp.getDateNextAppear()));
        List lsd = getListCaseDisease(disp.getListCaseDisease());
        addToList(lsd.size());
    }

    // список без случаев, помеченных как deleted
    private List getListCaseDisease(List list) {
        List res = new ArrayList();

        for (Iterator it = list.iterator(); it.hasNext();) {
            CaseDisease caseDisease = (CaseDisease) it.next();
            // A null deleted flag counts as not deleted, so only an explicit true drops a case
            // from the count.
            if ((caseDisease.isDeleted() != null) && (caseDisease.isDeleted()))
                continue;

            res.add(caseDisease);
        }

        return res;
    }

    @Override
	public Integer getId() {
        return id;
    }

    /**
     * id
     */
    private final Integer id;
}
