// Stand-in for the maker's library class ru.medsoftpro.util.SUtil (written from its callers):
// message boxes, window centring, number checks and date helpers.
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class SUtil {

    /** Shows the buttons and returns the number of the one pressed: 1 = first button, 0 = closed. */
    public static int Msgbox(Component parent, String msg, String title, int type, String[] buttons) {
        int messageType = type >= JOptionPane.ERROR_MESSAGE && type <= JOptionPane.QUESTION_MESSAGE
                ? type : JOptionPane.WARNING_MESSAGE;
        return JOptionPane.showOptionDialog(parent, html(msg), title, JOptionPane.DEFAULT_OPTION, messageType,
                null, buttons, buttons[0]) + 1;
    }

    public static int Msgbox(String msg, String title, int type, String[] buttons) {
        return Msgbox(null, msg, title, type, buttons);
    }

    public static int Msgbox(Component parent, String msg, String title, String[] buttons) {
        return Msgbox(parent, msg, title, JOptionPane.INFORMATION_MESSAGE, buttons);
    }

    public static int Msgbox(Component parent, String msg, String[] buttons) {
        return Msgbox(parent, msg, "Внимание", JOptionPane.INFORMATION_MESSAGE, buttons);
    }

    public static void Msgbox(Component parent, String msg) {
        JOptionPane.showMessageDialog(parent, html(msg), "Внимание", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * The program's messages carry HTML markup (<strong>...); JOptionPane renders it only after <html>.
     * A message wider than half the screen is wrapped at that width.
     */
    private static String html(String msg) {
        int width = Toolkit.getDefaultToolkit().getScreenSize().width / 2;
        if (new JLabel("<html>" + msg).getPreferredSize().width <= width) {
            return "<html>" + msg;
        }
        return "<html><div width=" + width + ">" + msg;
    }

    public static int MsgboxQuestion(Component parent, String msg, String[] buttons) {
        return Msgbox(parent, msg, "Вопрос", JOptionPane.QUESTION_MESSAGE, buttons);
    }

    public static void setCenter(Window window) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        window.setLocation(Math.max(0, (screen.width - window.getWidth()) / 2),
                Math.max(0, (screen.height - window.getHeight()) / 2));
    }

    /** True for a non-empty string of digits only. */
    public static boolean isDigit(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNum(String s) {
        return isDigit(s);
    }

    /** Digits only and within int range, so that Integer.parseInt accepts it. */
    public static boolean isPositiveInteger(String s) {
        if (!isDigit(s)) {
            return false;
        }
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** Parses the default locale's MEDIUM date text (what DateFormat.getDateInstance() writes), or dd.MM.yyyy; null if neither fits. */
    public static Date stringToDate(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).parse(s.trim());
        } catch (ParseException ex) {
            return getStringDate(s);
        }
    }

    /** Parses dd.MM.yyyy; null if the text is not such a date. */
    public static Date getStringDate(String s) {
        if (s == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        format.setLenient(false);
        try {
            return format.parse(s.trim());
        } catch (ParseException ex) {
            return null;
        }
    }

    /** Whole calendar days from d1 to d2 (negative if d2 is earlier); time of day is ignored. */
    public static int getDaysBetweenDate(Date d1, Date d2) {
        return (int) ((dayStart(d2) - dayStart(d1)) / (24L * 60 * 60 * 1000));
    }

    private static long dayStart(Date d) {
        Calendar local = Calendar.getInstance();
        local.setTime(d);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    public static int getDaysBetweenDate(String d1, String d2) {
        return getDaysBetweenDate(stringToDate(d1), stringToDate(d2));
    }

    public static String getSystemInfo() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version") + " (" + System.getProperty("os.arch") + ")";
    }

    public static String getJavaInfo() {
        return System.getProperty("java.version") + " " + System.getProperty("java.vendor");
    }
}
