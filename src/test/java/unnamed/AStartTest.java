/*
 * Holds the setup that the other test classes call first, plus the button finder they share.
 * createDatabase writes a local-mode options.dat when none exists and creates the embedded
 * ArmAmbulatDB. One test clicks each labelled item on a MainFrame and checks the command code that
 * a recording listener receives. Another runs the schema upgrade and checks its results. The last
 * tries a wrong and then the right admin password in the login dialog.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.wards.Doctor;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;

/** Start-up jobs: menus and their command codes, upgrade, login. */
public class AStartTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        // The file is written only when missing, so a file that another test writes or restores is
        // left alone.
        File options = new File(System.getProperty("user.dir"), "options.dat");
        if (!options.exists()) {
            try (FileOutputStream out = new FileOutputStream(options)) {
                out.write("USE_SERVER=FALSE\n".getBytes("UTF-8"));
            }
        }
        // create=true makes the database on the first run; the connection is closed at once
        // because only the database files are needed.
        DriverManager.getConnection("jdbc:derby:ArmAmbulatDB;create=true", "appuser", "x").close();
    }

    static List<AbstractButton> buttons(Container c, List<AbstractButton> into) {
        // A JMenu's items are not among its own children, so getMenuComponents is used to reach
        // them.
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
        for (Component child : children) {
            if (child instanceof AbstractButton) {
                into.add((AbstractButton) child);
            }
            if (child instanceof Container) {
                buttons((Container) child, into);
            }
        }
        return into;
    }

    /**
     * Matches the text or the component name, so a button without text such as BTN_SAVE can be
     * found. The first match in depth-first order wins, and a miss fails the test.
     */
    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : buttons(c, new ArrayList<AbstractButton>())) {
            if (text.equals(b.getText()) || text.equals(b.getName())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Each menu item sends the code whose MainCommandListener case does what its text says. */
    @Test
    public void menuItemsSendTheirCommandCodes() {
        final List<Object> sent = new ArrayList<Object>();
        MainFrame frame = new MainFrame(new InterformListener() {
            public void action(Object code) {
                sent.add(code);
            }
        });
        // The linked map keeps insertion order, so items are clicked in this order; clicking
        // "Расписание", for example, must send 41.
        Map<String, Integer> expected = new LinkedHashMap<String, Integer>();
        expected.put("Журнал приема", 1);
        expected.put("Расписание", 41);
        expected.put("Амбулаторная карта", 45);
        expected.put("Диспансерный журнал", 37);
        expected.put("Отчетные формы", 5);
        expected.put("Выход", 8);
        expected.put("BTN_SAVE", 23);
        expected.put("Справки...", 12);
        expected.put("Импорт данных...", 49);
        expected.put("Версия 1.4.41", 17);
        for (Map.Entry<String, Integer> e : expected.entrySet()) {
            // Cleared for each item, so sent.get(0) is the code from this click.
            sent.clear();
            button(frame.getRootPane(), e.getKey()).doClick();
            assertEquals(e.getKey(), e.getValue(), sent.get(0));
        }
        frame.dispose();
    }

    /** The "update" start: the schema steps run once and the version is recorded in both places. */
    @Test
    public void updateUpgradesTheSchemaOnce() {
        DatabaseUpgrader upgrader = new DatabaseUpgrader();
        // The upgrade runs only when the schema needs it, so the test also passes after an earlier
        // run has upgraded it.
        if (!upgrader.isSchemaUpToDate()) {
            upgrader.upgradeSchema();
        }
        assertEquals("2.0.39", new AppOptionsStore().getProgrammProperties().getProperty("UPDATE_KEY"));
        // ServerConnectionSettings must report the same version, as the second place it is
        // recorded.
        assertEquals("2.0.39", new ServerConnectionSettings().getClientName());
        // A new upgrader reads the schema afresh. It must find the new table and column and report
        // nothing left to do, and its connection is closed at the end.
        DatabaseUpgrader again = new DatabaseUpgrader();
        assertTrue(again.tableExists("LOCATIONS"));
        assertTrue(again.columnExists("PERSON", "PERSON_NUMBER_CARD_POSTFIX"));
        assertTrue(again.isSchemaUpToDate());
        again.closeConnection();
    }

    @Test
    public void loginNeedsTheDoctorsPassword() {
        // The admin is created if missing, and the DAO lookup must return the same id.
        Doctor admin = LoginSession.getInstance().loadOrCreateAdmin();
        assertEquals(admin.getId(), HospitalDao.findDoctorBySurname("admin").getId());
        DoctorLoginDialog dialog = new DoctorLoginDialog(null, admin);
        JPasswordField password = null;
        // Keeps the last password field in the content pane; the test relies on there being one.
        for (Component c : dialog.getContentPane().getComponents()) {
            if (c instanceof JPasswordField) {
                password = (JPasswordField) c;
            }
        }
        password.setText("wrong");
        // onOkClicked is called directly; with the wrong password the dialog must stay
        // unauthorised.
        dialog.onOkClicked(null);
        assertFalse(dialog.isAuthorized());
        password.setText("admin");
        dialog.onOkClicked(null);
        assertTrue(dialog.isAuthorized());
        assertEquals("admin", dialog.getSelectedDoctor().getSurname());
        dialog.dispose();
    }
}
