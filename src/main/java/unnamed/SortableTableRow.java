/*
 * Table row carrying an id, a title and an integer sort order. The ValueHolder value maps onto the
 * sort order, and the title is what the table displays.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;

/**
 * <b>Строка Таблицы</b>
 */
public class SortableTableRow extends TableRow implements ValueHolder {

    private Integer id;
    private String title;
    private Integer sortOrder;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Integer getValue() {
        return sortOrder;
    }

    @Override
    public void setValue(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public Object getColumnValue(int nColumn) {
        // nColumn is ignored, so every column of this row shows the title.
        return title;
    }
}
