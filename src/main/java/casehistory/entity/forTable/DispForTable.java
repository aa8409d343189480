/*
 * Builds an eight-column row for a dispensary record: name, birth date, short address, diagnosis,
 * launch date, next appearance as month and year, date of the last scheduled appearance, and the
 * number of cases not marked deleted. Cabinet and the raw next-appearance date stay available
 * through getters.
 */
package casehistory.entity.forTable;

import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;
import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class DispForTable extends TableRow {
    public DispForTable(Dispensary disp) {
        id = disp.getId();
        cabinet = disp.getCabinet();
        dateNextAppear = disp.getDateNextAppear();

        addToList(CaseHistoryUtil.formatPersonName(disp.getPerson()));
        if (disp.getPerson() != null)
            addToList(disp.getPerson().getDateBirth());
        else
            addToList("");
        addToList(CaseHistoryUtil.formatShortAddress(disp.getPerson()));
        addToList(disp.getDiagnosis());
        addToList(disp.getDateLaunch());
        addToList(CaseHistoryUtil.formatMonthYear(disp.getDateNextAppear()));
        // Takes the last element of the schedule list as the latest appearance, so the result
        // depends on the order in which that list is loaded. An empty list gives an empty cell.
        if (disp.getListSheduleAppear().size() > 0 )
            addToList(((SheduleAppear) disp.getListSheduleAppear().get(disp.getListSheduleAppear().size() - 1)).getDateAppear());
        else
            addToList("");
        List lsd = getListCaseDisease(disp.getListCaseDisease());
        addToList(lsd.size());
    }

    /**
     * Возвращает список с исключенными случаями объявленными как deleted
     */
    private List getListCaseDisease(List list) {
        List res = new ArrayList();

        // Only a deleted flag of true excludes a case, while null or false keeps it; for example,
        // flags true, null and false count as 2.
        for (Iterator it = list.iterator(); it.hasNext();) {
            CaseDisease caseDisease = (CaseDisease) it.next();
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
