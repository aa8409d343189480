/*
 * Holds one table row with a fixed id and code, a title, an active flag and an optional note, and
 * exposes the code and the flag as columns 0 and 1.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;

public class ItemTableRow extends TableRow {
    
    private final int rowId;
    private String title;
    private final String code;
    private boolean active;
    /**
     * Null means no note, and column 0 then shows the bare code.
     */
    private String note = null;

    public ItemTableRow(final int rowId, final String title, final String code, final boolean active) {
        this.rowId = rowId;
        this.title = title;
        this.active = active;
        this.code = code;
    }
    
    public String getNote() {
        return this.note;
    }
    public void setNote(final String note) {
        this.note = note;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getCode() {
        return code;
    }
    
    public boolean isActive() {
        return active;
    }
    
    @Override
    public Integer getId() {
        return rowId;
    }
    
    public void setActive(final boolean active) {
        this.active = active;
    }
    
    @Override
    public Object getColumnValue(int column) {
        // Column 0 appends the note in parentheses, so code A1 with note x gives A1 (x); column 1
        // is the boxed flag; any other column gives null.
        switch (column) {
            case 0: {
                String result = this.code;
                if (note != null) {
                    result = result + " (" + note + ")";
                }
                return result;
            }
            case 1: {
                return active;
            }
        }
        return null;
    }
}
