/*
 * Table row holding an id, a date string and a status, shown as three columns. Columns 0 and 1 are
 * looked up from the date string via LabTestCatalog's description and name methods, and column 2
 * is the status. Any other index gives null. getId returns null until setId is called.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;

class DiseaseRow extends TableRow {
    
    private Integer id;
    private String date;
    private String status;
    final LocationPanel owner;

    DiseaseRow(LocationPanel owner) {
        this.owner = owner;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Object getColumnValue(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return LabTestCatalog.getTestDescription(date);
            case 1:
                return LabTestCatalog.getTestName(date);
            case 2:
                return status;
            default:
                return null;
        }
    }
    
}
