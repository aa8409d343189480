/*
 * Row for a named entity with an id, a title and a sort order. The sort order is exposed through
 * ValueHolder's getValue and setValue, and the title is what the table displays.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;

/**
 * <b>Строка Таблицы</b> для именованных сущностей
 */
public class TitleTableRow extends TableRow implements ValueHolder {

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

    @Override
    public Object getColumnValue(int nColumn) {
        // Returns the title whatever nColumn is, so a table with several columns repeats it in
        // each one.
        return title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    @Override
    public Integer getValue() {
        return sortOrder;
    }

    @Override
    public void setValue(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

}
