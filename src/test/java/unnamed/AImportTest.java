/*
 * Builds an in-memory Derby database shaped like a version 1.x schema, points ImportDialog at it
 * and runs the import twice. In the first run the database holds one valid patient. That run must
 * call the refresh listener once and make the patient findable through HospitalDao. Settings
 * import is switched off, so only patient data is copied. The second run adds a patient with an
 * overlong surname, captures the error message and checks that the listener count stays at one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;

/** Import: patients of a version 1.x database are copied, then the tables are refreshed. */
public class AImportTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    @Test
    public void importCopiesThePatientsOfAnOldDatabase() throws Exception {
        // The nanoTime suffix keeps the surname unique across runs against the persistent
        // ArmAmbulatDB, so personExists cannot match a leftover row.
        String surname = "Старов" + System.nanoTime();
        // create=true makes the in-memory database, which lives as long as the JVM; that is why
        // the second block reopens it without the flag.
        try (Connection old = DriverManager.getConnection("jdbc:derby:memory:AOldDB;create=true", "appuser", "x");
                Statement st = old.createStatement()) {
            st.execute("CREATE TABLE PERSON (SURNAME VARCHAR(50), NAME VARCHAR(50), PATRONYMIC VARCHAR(50),"
                    + " DATE_BIRTH DATE, SEX INT, DATE_ENTRY DATE, INVALID_STATUS VARCHAR(20), MOB_TELEPHON VARCHAR(20),"
                    + " HOUME_TELEPHON VARCHAR(20), WORK_TELEPHON VARCHAR(20), SOC_STATUS INT, DELETED INT,"
                    + " ADRESS_ID INT, WORK_ID INT, DOCUMENT_ID INT)");
            st.execute("CREATE TABLE ADRESS (ADRESS_ID INT, REGION VARCHAR(50), DISTRICT VARCHAR(50), VILLAGE VARCHAR(50), STREET VARCHAR(50))");
            st.execute("CREATE TABLE WORKTABLE (WORK_ID INT, WORK_SPEC VARCHAR(50), WORK_ADRESS VARCHAR(50))");
            st.execute("CREATE TABLE DOCUMENTS (DOCUMENT_ID INT, IDENTITY_CARD VARCHAR(50), POLIS VARCHAR(50), SNILS VARCHAR(50),"
                    + " DOCUMENT_TYPE VARCHAR(50), SMO_NAME VARCHAR(50), SMO_ADRESS VARCHAR(50), PASSPORT_SER VARCHAR(10), PASSPORT_NUM VARCHAR(10))");
            // The last three values are the address, work and document ids; only ADRESS gets a
            // matching row.
            st.execute("INSERT INTO PERSON VALUES ('" + surname + "', 'Пётр', 'Ильич', '1950-02-03', 1, '2010-01-01',"
                    + " '', '', '', '', 0, 0, 1, 1, 1)");
            st.execute("INSERT INTO ADRESS VALUES (1, 'Область', 'Район', 'Город', 'Ленина 1')");
        }
        final List<Object> refreshed = new ArrayList<Object>();
        final ImportDialog dialog = new ImportDialog(null, new InterformListener() {
            public void action(Object o) {
                refreshed.add("refreshed");
            }
        });
        // The first text field takes the database name that follows jdbc:derby:, here the
        // in-memory one.
        BDialogs.find(dialog, JTextField.class, null).setText("memory:AOldDB");
        ((JCheckBox) AStartTest.button(dialog, "Настройки (учреждение, личные данные, предпочтения, шрифт)")).setSelected(false);

        // Presses OK on the success message without reading it.
        BDialogs.answer("OK", null);
        BDialogs.onEdt(new Runnable() {
            public void run() {
                AStartTest.button(dialog, "Начать импорт").doClick();
            }
        });
        // The import ran inside invokeAndWait, so the listener has already fired by this point.
        assertEquals(1, refreshed.size());
        assertTrue(HospitalDao.personExists(surname, "Пётр", java.sql.Date.valueOf("1950-02-03")));

        // A patient that cannot be saved (a surname longer than the 50 letters kept) fails the
        // import: the error is shown, not the success, and the journal is not refreshed.
        try (Connection old = DriverManager.getConnection("jdbc:derby:memory:AOldDB", "appuser", "x");
                Statement st = old.createStatement()) {
            // The column is widened so the old database accepts a surname longer than the target
            // keeps.
            st.execute("ALTER TABLE PERSON ALTER COLUMN SURNAME SET DATA TYPE VARCHAR(100)");
            // format pads an empty string to 60 spaces, and replace turns them into letters, so
            // the surname grows by 60 characters.
            st.execute("INSERT INTO PERSON VALUES ('" + surname + String.format("%60s", "").replace(' ', 'я')
                    + "', 'Пётр', 'Ильич', '1950-02-03', 1, '2010-01-01', '', '', '', '', 0, 0, 1, 1, 1)");
        }
        final List<String> shown = new ArrayList<String>();
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(javax.swing.JDialog box) {
                // Reads the message of the option pane, which is taken to be the first child of
                // the content pane.
                shown.add(String.valueOf(((javax.swing.JOptionPane) box.getContentPane().getComponent(0)).getMessage()));
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                AStartTest.button(dialog, "Начать импорт").doClick();
            }
        });
        // The count is still 1 because a failed import does not refresh.
        assertEquals(1, refreshed.size());
        assertTrue(shown.toString(), shown.toString().contains("Ошибка переноса данных"));
    }
}
