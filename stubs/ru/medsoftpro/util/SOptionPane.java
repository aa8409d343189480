// Stand-in for the maker's library class ru.medsoftpro.util.SOptionPane (written from its callers).
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.Window;
import java.util.Date;
import javax.swing.JOptionPane;
import ru.medsoftpro.calendar.CalendarDialog;

public class SOptionPane {

    public static void msgbox(String msg) {
        msgbox(null, msg);
    }

    public static void msgbox(Component parent, String msg) {
        JOptionPane.showMessageDialog(parent, msg, "Внимание", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Opens the calendar at the field's date; a chosen date goes into the field. False on cancel. */
    public static boolean setDateFromCalendarInField(Window owner, SDataTextField field) {
        Date date = CalendarDialog.getDateFromCalendar(owner, field.getDateValue());
        if (date == null) {
            return false;
        }
        field.setDateValue(date);
        return true;
    }
}
