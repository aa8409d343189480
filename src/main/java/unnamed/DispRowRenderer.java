/*
 * Renders each cell of the dispensary journal table as a fresh text field with an empty border and
 * tints it by the row's next-appearance date. The row object is looked up through the owner's
 * model after converting the view row, and the owner's mode flag decides its class. Its date is
 * compared with the owner's date, first through isSameDay and then through isOneMonthBefore.
 * Selection overrides both checks.
 */
package unnamed;

import casehistory.entity.forTable.DispCloseForTable;
import casehistory.entity.forTable.DispForTable;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import ru.medsoftpro.util.table.ObjectTableModel;
import ru.medsoftpro.util.table.TableRow;

class DispRowRenderer implements TableCellRenderer {

    /**
     * Built once, with the default locale and style, and shared by every cell this renderer draws.
     */
    private final DateFormat dateFormat;

    final DispensaryJournalPanel owner;


    public DispRowRenderer(DispensaryJournalPanel owner) {
        this.owner = owner;

        this.dateFormat = DateFormat.getDateInstance();
    }

    public Component getTableCellRendererComponent(JTable jtable, Object value, boolean selected, boolean focused, int row, int column) {
        // A new field on each call, so no text or colour carries over from one cell to the next.
        JTextField field = new JTextField();
        field.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
        // A null value shows as empty text, a Date is formatted, and anything else uses toString.
        if (value == null) {
            field.setText("");
        } else {
            if (value instanceof Date) {
                field.setText(this.dateFormat.format(value));
            } else {
                field.setText(value.toString());
            }
        }
        Date dateNextAppear = null;
        // The view row is converted to the model row, since the table is sorted.
        TableRow tableRow = (TableRow)((ObjectTableModel)jtable.getModel()).getList().get(jtable.convertRowIndexToModel(row));
        // mode (the active list) decides the row class. A row of the other class throws ClassCastException.
        if(this.owner.mode)
        {
            dateNextAppear = ((DispForTable)tableRow).getDateNextAppear();
        }else{
            dateNextAppear = ((DispCloseForTable)tableRow).getDateNextAppear(); 
        }
        
        // Checks run in order: selection first, then the same month index, then the one-month
        // check. A row that matches none keeps the untinted field.
        if (selected) {
            ColorThemes.applyTheme(field, 115);
        } else if(isSameDay(dateNextAppear, this.owner.date)){ 
            ColorThemes.applyTheme(field, 100);
        }else if(isOneMonthBefore(dateNextAppear, this.owner.date)){ 
            ColorThemes.applyTheme(field, 102);
        }
        return field;
    }
    
    
    
    /**
     * True when CaseHistoryUtil.getMonthIndex returns equal values for the two dates.
     */
    public Boolean isSameDay(Date next, Date visit) {
        return CaseHistoryUtil.getMonthIndex(visit) == CaseHistoryUtil.getMonthIndex(next);
    }
    
    /**
     * A null on either side gives false. Otherwise the visit date moves back one calendar month,
     * and Calendar clamps the day, so day 31 after a 30-day month becomes day 30.
     * CaseHistoryUtil.isAfterByDay then compares that moved date with the next date and decides
     * the result.
     */
    public Boolean isOneMonthBefore(Date next, Date visit) {
        if(visit == null || next == null){
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(visit);
        cal.add(Calendar.MONTH, -1);
        if(CaseHistoryUtil.isAfterByDay(cal.getTime(), next)){
            return true;
        }else{
            return false;
        }
    }
}
