// Plain stand-in for the maker's licence/registration module report.main.StartReport. Registration is not
// available here: every check refuses, getString hands back no text (the "|..." strings are never decoded),
// start() only hands on to the listener.
package report.main;

import java.awt.Window;
import java.io.File;
import java.util.logging.Logger;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import report.utilities.RepListener;

public class StartReport {
    private static final String NOT_AVAILABLE = "Регистрация программы недоступна.";

    public static void setProgrammName(String name) {
    }

    public static void setUserDirectory(String directory) {
    }

    public static void setRefRegistration(String reference) {
    }

    public static void setKey(String key) {
    }

    public static void setData(String data) {
    }

    public static void setUnlimitedLicension(boolean unlimited) {
    }

    public static void setKeyStorePath(String path) {
    }

    /** Never registered. */
    public static boolean isReportAccording() {
        return false;
    }

    public static boolean isRightReg() {
        return false;
    }

    /** No registration report exists. */
    public static String getRawReport() {
        return "";
    }

    /** No hidden text is handed back. */
    public static String getString(String key) {
        return "";
    }

    public static void startDialog(Window owner) {
        JOptionPane.showMessageDialog(owner, NOT_AVAILABLE, "Регистрация", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void startRegDialog(Window owner) {
        JOptionPane.showMessageDialog(owner, NOT_AVAILABLE, "Регистрация", JOptionPane.INFORMATION_MESSAGE);
    }

    /** There is no registration data to carry over; a missing folder holds no old data at all. */
    public static void transferDataFromOldVersion(String oldFolder) {
        if (oldFolder != null && new File(oldFolder).isDirectory()) {
            Logger.getLogger(StartReport.class.getName()).info("registration data of " + oldFolder + " is not carried over");
        }
    }

    /** The module has started: hand on to the listener. */
    public void start(JFrame frame, RepListener listener) {
        listener.action(frame);
    }
}
