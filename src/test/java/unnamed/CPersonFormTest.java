/*
 * Checks the person form CaseCreationPanel2 and the PersonDataWarnings rules behind it. The first
 * two tests drive the form: a complete new person is saved and the listener codes are checked, and
 * saving without a surname must stop with a message whose markup is rendered. The last two tests
 * build Person objects directly and read the warnings without any form.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Document;
import casehistory.entity.Person;


import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicHTML;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

/** The person form of PersonSelectDialog / PersonDialog. */
public class CPersonFormTest {

    /** The working folder as the program expects it: options.dat for a local database, and the database. */
    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    @Test
    public void newPersonIsSavedAndReportedAsCreated() {
        final List<Object> codes = new ArrayList<Object>();
        CaseCreationPanel2 form = new CaseCreationPanel2();
        form.setListener(null, new InterformListener() {
            public void action(Object o) {
                codes.add(o);
            }
        });
        String surname = "Тестов";
        // Appends the digits of System.nanoTime() modulo 1000000 (six at most) as letters, each
        // digit d becoming the letter d places after 'а'. The surname then changes from run to run
        // while holding only letters.
        for (char digit : Long.toString(System.nanoTime() % 1000000).toCharArray()) {
            surname += (char) ('а' + digit - '0');
        }
        form.startNewPerson();
        form.getSurnameField().setText(surname);
        form.getNameField().setText("Пётр");
        form.getBirthDateField().setValue("02.03.1971");
        form.onSave(null);

        // The listener must get exactly 31 and then 45, in that order, and nothing else.
        assertEquals("[31, 45]", codes.toString());
        assertTrue(form.isJustSaved());
        // The saved person is found again by surname, name and birth date.
        assertTrue(HospitalDao.personExists(surname, "Пётр", SUtil.stringToDate("02.03.1971")));
    }

    /** The message names the missing field in bold: its markup is rendered, not shown as text. */
    @Test
    public void savingWithoutSurnameShowsTheMissingFieldInBold() throws Exception {
        final CaseCreationPanel2 form = new CaseCreationPanel2();
        form.startNewPerson();
        final List<JLabel> shown = new ArrayList<JLabel>();
        // The dialog's labels are gathered before OK closes it, so they can be examined after the
        // save returns.
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(JDialog dialog) {
                AHelpMenuTest.labels(dialog, shown);
            }
        });
        // checkAndSave is run through BDialogs.onEdt and must return false because no surname was
        // typed.
        BDialogs.onEdt(new Runnable() {
            public void run() {
                assertFalse(form.checkAndSave());
            }
        });
        for (JLabel label : shown) {
            if (label.getText() != null && label.getText().contains("не введена фамилия")) {
                // Swing stores a rendered View under BasicHTML.propertyKey only when a label's
                // text is HTML. A non-null value therefore means the bold markup is drawn rather
                // than printed as text.
                assertNotNull(label.getClientProperty(BasicHTML.propertyKey));
                return;
            }
        }
        fail("no message " + shown);
    }

    @Test
    public void personWithoutNameIsMissingRequiredFields() {
        Person p = new Person();
        p.setDocument(new Document());
        PersonDataWarnings w = new PersonDataWarnings(p);
        assertTrue(w.hasErrors());
        assertTrue(w.getMissingFields().contains("не введена фамилия"));
        // The document number message is part of the full error message, alongside the missing
        // surname.
        assertTrue(w.getErrorMessage().contains("не введен номер документа"));
    }

    @Test
    public void namedPersonHasOnlyWarnings() {
        Person p = new Person();
        p.setDocument(new Document());
        p.setSurname("Иванов");
        p.setName("Иван");
        p.setDateBirth(SUtil.stringToDate("01.01.1990"));
        PersonDataWarnings w = new PersonDataWarnings(p);
        assertFalse(w.hasErrors());
        // With surname, name and birth date set, the missing-field text is the empty string, yet
        // hasAnyFields still reports true.
        assertEquals("", w.getMissingFields());
        assertTrue(w.hasAnyFields());
    }
}
