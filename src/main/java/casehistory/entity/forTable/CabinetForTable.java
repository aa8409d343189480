/*
 * Wraps a Cabinet as a one-column table row holding its name and keyed by the cabinet id;
 * createWardForTable is a static factory that only calls the constructor.
 */
package casehistory.entity.forTable;

import casehistory.entity.wards.Cabinet;

import ru.medsoftpro.util.table.TableRow;

/**
 * Класс-обертка для таблицы палат.
 */
public class CabinetForTable extends TableRow {

    @Override
	public Integer getId() {
        return this.id;
    }

    public CabinetForTable(Cabinet cabinet) {
        this.id = cabinet.getId();
        addToList(cabinet.getCabinetName());
    }

    public static CabinetForTable createWardForTable(Cabinet cabinet) {
        return new CabinetForTable(cabinet);
    }

    private Integer id;
}
