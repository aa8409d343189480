/*
 * Runs the program's print jobs end to end on the embedded Derby database: the blanks page, the
 * statistical card, the note print, the blood chemistry exam dialog, the cabinet and doctor
 * reports, the appointment ticket, and the referral and route sheet dialog. createCase runs once
 * for the class and makes a cabinet, a doctor who becomes the logged-in user, a patient, and one
 * case with one visit. All of these sit in static fields that every test reads and some tests
 * change. Jobs that end in a modal preview go through previewTexts, which runs them off the test
 * thread, waits for the preview window and reads what was filled into it. The shown lines and
 * column lists of that preview stay in static fields for the assertions that follow, and
 * restoreUser puts back the user who was logged in before.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Location;
import casehistory.entity.SheduleAppear;
import casehistory.entity.Dispensary;
import casehistory.entity.Person;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.report.PreviewManagerDialog;
import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.table.ObjectTableModel;

/**
 * Area D jobs (blanks page, statistical card, exam result dialogs, reports) run
 * through the program's own classes on an embedded database.
 */
public class DJobsTest {

    /**
     * Set once in createCase and shared by every test; tests change the case's fields but never
     * replace these objects.
     */
    static Doctor doctor;
    /**
     * The user logged in before createCase ran, given back by restoreUser after the last test.
     */
    static Doctor before;
    static Cabinet cabinet;
    static CaseDisease caseDisease;
    static Appearance appearance;

    @AfterClass
    public static void restoreUser() {
        LoginSession.getInstance().setDoctor(before);
    }

    @BeforeClass
    public static void createCase() throws Exception {
        // options.dat is written only when it is missing, so an existing file is left as it is;
        // USE_SERVER=FALSE is the only line written.
        File options = new File(System.getProperty("user.dir"), "options.dat");
        if (!options.exists()) {
            try (FileOutputStream out = new FileOutputStream(options)) {
                out.write("USE_SERVER=FALSE\n".getBytes("UTF-8"));
            }
        }
        // create=true makes Derby create the ArmAmbulatDB database if it doesn't exist yet; the
        // connection is closed at once.
        DriverManager.getConnection("jdbc:derby:ArmAmbulatDB;create=true", "appuser", "x").close();

        cabinet = new Cabinet();
        // System.nanoTime() makes the cabinet name differ between runs on the same database.
        cabinet.setCabinetName("Терапия " + System.nanoTime());
        HospitalDao.saveCabinet(cabinet);
        doctor = new Doctor();
        doctor.setSurname("Смирнова");
        doctor.setName("Елена");
        doctor.setPatronymic("Николаевна");
        doctor.setCabinet(cabinet);
        doctor.setLevel(RoleCatalog.LEVEL_DOCTOR);
        HospitalDao.saveDoctor(doctor);
        // The previous user is kept before the new doctor logs in, so restoreUser can put it back.
        before = LoginSession.getInstance().getDoctor();
        LoginSession.getInstance().setDoctor(doctor);

        Person person = new Person();
        person.setSurname("Орлов");
        person.setName("Петр");
        person.setPatronymic("Ильич");
        person.setSex(0);
        // GregorianCalendar months count from zero: (1970, 0, 15) is 15 January 1970, and (2015,
        // 2, 2) below is 2 March 2015.
        person.setDateBirth(new GregorianCalendar(1970, 0, 15).getTime());
        casehistory.entity.Document document = new casehistory.entity.Document();
        document.setPolisNom("7755001122");
        document.setSnils("123-456-789 00");
        person.setDocument(document);
        HospitalDao.savePerson(person);
        appearance = new Appearance();
        appearance.setDateAppear(new GregorianCalendar(2015, 2, 2).getTime());
        caseDisease = new CaseDisease();
        caseDisease.setPerson(person);
        caseDisease.setDoctor(doctor);
        caseDisease.setDateEnter(appearance.getDateAppear());
        caseDisease.setDiagnosisClin("Гипертоническая болезнь");
        caseDisease.setKodDiagnosisClin("I10");
        // As in bookVisit, case and visit are linked both ways, and the case is saved before the
        // visit.
        appearance.setCaseDisease(caseDisease);
        caseDisease.getListAppearance().add(appearance);
        HospitalDao.saveCaseDisease(caseDisease);
        HospitalDao.saveAppearance(appearance);
    }

    /**
     * Depth-first search by component name. Each child's own name is checked before its
     * descendants, the first match in child order wins, and null comes back when nothing matches.
     * name must not be null, since equals is called on it.
     */
    static Component named(Container parent, String name) {
        for (Component c : parent.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = named((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The lines, column lists and dialog of the last preview read by previewTexts. */
    static java.util.Set<String> shownLines;
    /**
     * Each call of previewTexts overwrites these, so they describe only the preview of the latest
     * call; tests read them right after it.
     */
    static Map<String, List<String>> shownLists;
    static PreviewManagerDialog lastPreview;

    /** Runs a job that ends in a modal preview, and returns the texts that reached the preview. */
    @SuppressWarnings("unchecked")
    static Map<String, String> previewTexts(final Runnable job) throws Exception {
        // A one-element array lets the anonymous thread hand back an error thrown by the job.
        final Throwable[] failure = new Throwable[1];
        // The job runs through invokeAndWait on a separate thread because a modal preview blocks
        // until it is closed; the test thread stays free to find and dispose it.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    SwingUtilities.invokeAndWait(job);
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        };
        thread.start();
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, before failing with "no
        // preview was shown".
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof PreviewManagerDialog && w.isShowing()) {
                    // The preview's private field fill is read by reflection; its public fields
                    // texts, visibleLines and lists hold what the job filled in.
                    Field f = PreviewManagerDialog.class.getDeclaredField("fill");
                    f.setAccessible(true);
                    Object fill = f.get(w);
                    Map<String, String> texts = (Map<String, String>) fill.getClass().getField("texts").get(fill);
                    shownLines = (java.util.Set<String>) fill.getClass().getField("visibleLines").get(fill);
                    shownLists = (Map<String, List<String>>) fill.getClass().getField("lists").get(fill);
                    lastPreview = (PreviewManagerDialog) w;
                    // Disposing the preview ends its modal wait so the job can return; the join
                    // gives the job up to five seconds.
                    w.dispose();
                    thread.join(5000);
                    return texts;
                }
            }
            // An error from the job is rethrown as an AssertionError, checked only after a pass
            // that found no preview.
            if (failure[0] != null) {
                throw new AssertionError(failure[0]);
            }
            Thread.sleep(50);
        }
        fail("no preview was shown");
        // fail always throws; the return only satisfies the compiler.
        return null;
    }

    @Test
    public void blanksPageListsFillsKeepsAndPreviews() throws Exception {
        final CaseDocumentPanel page = new CaseDocumentPanel(null);
        page.showCase(caseDisease, appearance, new Date());
        // The list holds 13 titles, the first an empty entry, which is why the loop in the next
        // test starts at 1.
        assertEquals(13, page.documents.getSize());
        assertEquals("", page.documents.getElementAt(0));
        assertEquals("Выписка", page.documents.getElementAt(1));
        // The Latin "a" of the A4 title puts it before the A5 one.
        assertEquals("Нaправление в медицинское учреждение (А4)", page.documents.getElementAt(3));

        // Picking a title in the CHOICE_BLANK list makes its form the current one; the visit
        // certificate title opens a TalonPanel.
        JList list = (JList) named(page, "CHOICE_BLANK");
        list.setSelectedValue("Справка обращения", false);
        assertTrue(page.currentForm instanceof TalonPanel);
        ComponentsManager fields = new ComponentsManager(page.currentForm.getPanel());
        // The diagnosis field starts from the case's clinical diagnosis.
        assertEquals("Гипертоническая болезнь", fields.getTextFromComponent("DIAGNOSIS"));
        fields.setTextToComponent("DIAGNOSIS", "Гипертония II ст.");
        // fillForms stores the edited value. The session is then closed and the case read again,
        // so the reopened page must show the stored value and not the edited panel.
        page.fillForms();

        HospitalDao.closeSession();
        CaseDisease again = HospitalDao.findCaseDisease(caseDisease.getId());
        final CaseDocumentPanel reopened = new CaseDocumentPanel(null);
        reopened.showCase(again, appearance, new Date());
        ((JList) named(reopened, "CHOICE_BLANK")).setSelectedValue("Справка обращения", false);
        assertEquals("Гипертония II ст.",
                new ComponentsManager(reopened.currentForm.getPanel()).getTextFromComponent("DIAGNOSIS"));

        // Pressing BTN_PREVIEW on the reopened page must carry the stored diagnosis into the TEXT
        // of the preview, which starts with the patient's full name.
        Map<String, String> texts = previewTexts(new Runnable() {
            public void run() {
                ((AbstractButton) named(reopened, "BTN_PREVIEW")).doClick();
            }
        });
        assertTrue(texts.get("TEXT"), texts.get("TEXT").contains("Диагноз: Гипертония II ст."));
        assertTrue(texts.get("TEXT").startsWith("Больной Орлов Петр Ильич"));
    }

    @Test
    public void everyBlankFillsFromTheCaseAndPreviews() throws Exception {
        CaseDocumentPanel page = new CaseDocumentPanel(null);
        // The stat ticket stores its blank benefit entry as 9; the referral blanks open with it.
        caseDisease.setBenefit(9);
        page.showCase(caseDisease, appearance, new Date());
        // Starts at 1 to skip the empty first entry.
        for (int i = 1; i < page.documents.getSize(); i++) {
            page.documents.setSelectedTitle(page.documents.getElementAt(i));
            // Each title is selected by its text; its form's values, underlines and line
            // visibility, together with the blank's resource, go to a ReportPreview whose
            // fillFields must run without error for every blank.
            DocumentForm form = page.documents.getSelectedForm();
            final Map values = form.getValues();
            // Each blank carries the patient's name from the case.
            assertTrue(page.documents.getElementAt(i) + ": " + values,
                    values.values().toString().contains("Орлов Петр Ильич"));
            final String resource = page.documents.getSelectedResource();
            final Map underlines = form.getUnderlines();
            final Map lines = form.getLineVisibility();
            ReportPreview preview = new ReportPreview(null, resource, values, underlines, lines);
            preview.fillFields();
        }
        // The benefit goes back to null because caseDisease is shared with the other tests of the
        // class.
        caseDisease.setBenefit(null);
    }

    @Test
    public void statisticalCardPreview() throws Exception {
        // Sets the kind of visit that the shownLines check below looks for; the change stays on
        // the shared case.
        caseDisease.setTypeAppear(1);
        Map<String, String> talon = previewTexts(new Runnable() {
            public void run() {
                // fillAndShow ends in the modal preview, so it runs through previewTexts.
                new CaseTalonFiller(null).fillAndShow(caseDisease);
            }
        });
        assertEquals("Орлов", talon.get("SURNAME"));
        // KD carries the clinical code I10 set on the case in createCase.
        assertEquals("I10", talon.get("KD"));
        // The kind of visit ticks its own line, not a line of the kind of care.
        assertTrue(shownLines.contains("TYPE_APPEAR_1"));
        assertFalse(shownLines.contains("TYPE_HEALTH_CARE_1"));
    }

    @Test
    public void notePrintShowsTheNote() throws Exception {
        Map<String, String> texts = previewTexts(new Runnable() {
            public void run() {
                NotePrintForm form = new NotePrintForm(null);
                // The note reaches the NOTE field unchanged, its HTML tags included.
                form.setNote("<html>Жалобы на головную боль</html>");
                form.show();
            }
        });
        assertEquals("<html>Жалобы на головную боль</html>", texts.get("NOTE"));
    }

    @Test
    public void bloodChemistryResultReturnsToTheExamTab() throws Exception {
        final DocumentFacade facade = new DocumentFacade(null, ExamTypeRegistry.typeTenth.code);
        facade.setDate(new GregorianCalendar(2015, 2, 3).getTime());
        // clear() must open BloodChemistryDialog and block until it closes, so it runs on its own
        // thread while the test polls for the window: up to 200 checks, 50 ms apart.
        Thread thread = new Thread() {
            @Override
            public void run() {
                facade.clear();
            }
        };
        thread.start();
        BloodChemistryDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof BloodChemistryDialog && w.isShowing()) {
                    dialog = (BloodChemistryDialog) w;
                }
            }
        }
        assertNotNull(dialog);
        final BloodChemistryDialog shown = dialog;
        // Typing and clicking happen on the event thread. Every button placed directly in the
        // content pane is clicked; buttons nested deeper are not reached by this loop.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JTextComponent) named(shown, "TXT_GLU")).setText("5.5");
                ((JTextComponent) named(shown, "TXT_ALT")).setText("30");
                for (Component c : shown.getContentPane().getComponents()) {
                    if (c instanceof AbstractButton) {
                        ((AbstractButton) c).doClick();
                    }
                }
            }
        });
        thread.join(5000);
        // The facade's code joins each value with its unit and separates the entries with a comma
        // and a space.
        assertEquals("глюкоза 5.5ммоль/л, АЛТ 30Ед/л", facade.getCode());

        // Editing a saved exam restores the form from the stored state.
        DocumentFacade edit = new DocumentFacade(null, ExamTypeRegistry.typeTenth.code);
        // A second facade is given the first one's owner and date. Its private document field is
        // then read by reflection to reach the form it rebuilt.
        edit.setTextAndDate(facade.getOwner(), facade.getDate());
        Field document = DocumentFacade.class.getDeclaredField("document");
        document.setAccessible(true);
        assertEquals("5.5", ((JTextComponent) named((Container) document.get(edit), "TXT_GLU")).getText());
    }

    @Test
    public void dispensaryReportCountsRecords() throws Exception {
        Dispensary launched = new Dispensary();
        launched.setPerson(caseDisease.getPerson());
        launched.setCabinet(cabinet);
        // 10 March 2015 falls inside the 1 to 31 March period of the report below.
        launched.setDateLaunch(new GregorianCalendar(2015, 2, 10).getTime());
        HospitalDao.saveDispensary(launched);
        HospitalDao.closeSession();
        Map<String, String> texts = previewTexts(new Runnable() {
            public void run() {
                new CabinetReport(null, cabinet).generateReport(new GregorianCalendar(2015, 2, 1).getTime(),
                        new GregorianCalendar(2015, 2, 31).getTime(), "c 01.03.2015 по 31.03.2015");
            }
        });
        assertEquals(cabinet.getCabinetName(), texts.get("CABINET"));
        // One record launched in the period gives LAUNCH and TOTAL of "1". With none relieved,
        // RELIEVE is the empty string, not "0".
        assertEquals("1", texts.get("LAUNCH"));
        assertEquals("1", texts.get("TOTAL"));
        assertEquals("", texts.get("RELIEVE"));
    }

    @Test
    public void doctorReportCountsTheDoctorsVisitsPerDay() throws Exception {
        Appearance visit = new Appearance();
        // 5 March 2015 at 10:00, inside the 4 to 6 March period of the report.
        visit.setDateAppear(new GregorianCalendar(2015, 2, 5, 10, 0).getTime());
        visit.setDoctor(doctor);
        visit.setCaseDisease(caseDisease);
        HospitalDao.saveAppearance(visit);
        HospitalDao.closeSession();
        Map<String, String> texts = previewTexts(new Runnable() {
            public void run() {
                new DoctorReport(null, doctor).generateReport(new GregorianCalendar(2015, 2, 4).getTime(),
                        new GregorianCalendar(2015, 2, 6).getTime(), "c 04.03.2015 по 06.03.2015");
            }
        });
        // There is one column entry per day of the period, both ends included, so 4, 5 and 6 March
        // give three entries.
        assertEquals(Arrays.asList("04.03", "05.03", "06.03"), shownLists.get("VALUE_1"));
        // Only 5 March has a visit by this doctor; days without any visits show an empty string,
        // not 0.
        assertEquals(Arrays.asList("", "1", ""), shownLists.get("VALUE_2"));
        assertEquals("1", texts.get("TOTAL_2"));
        // The doctor is printed as the surname plus the initials of name and patronymic.
        assertEquals("Смирнова Е.Н.", texts.get("DOCTOR"));
    }

    @Test
    public void appointmentTicketShowsTheBooking() throws Exception {
        final SheduleAppear booking = new SheduleAppear();
        booking.setPerson(caseDisease.getPerson());
        booking.setDoctor(doctor);
        booking.setCabinet(cabinet);
        booking.setDateAppear(new GregorianCalendar(2015, 2, 6, 9, 30).getTime());
        HospitalDao.saveSheduleAppear(booking);
        HospitalDao.closeSession();
        Map<String, String> texts = previewTexts(new Runnable() {
            public void run() {
                new AppearTicketFiller(null).fillAndShow(booking);
            }
        });
        assertEquals("Орлов Петр Ильич", texts.get("PATIENT"));
        assertEquals(cabinet.getCabinetName(), texts.get("CABINET"));
        // The booking at 6 March 2015, 9:30 prints the hour without a leading zero, while day and
        // month keep theirs.
        assertEquals("06.03.2015 9:30", texts.get("DATE"));
    }

    @Test
    public void referralsPrintOneBlankPerTickedTestAndRouteSheetListsPlaces() throws Exception {
        Location place = new Location();
        // The location is keyed BIO, the same title ticked in the table below, and supplies that
        // test's place.
        place.setEntityKey("BIO");
        place.setLocationPlace("каб. 14");
        HospitalDao.saveLocation(place);
        HospitalDao.closeSession();
        // The step marks active only the rows titled BIO and BLOOD_EXAM and every other row
        // inactive, before the route sheet answer is given to the dialog.
        BDialogs.answer("Маршрутный лист", new BDialogs.Step() {
            public void on(JDialog dialog) {
                JTable table = BDialogs.find(dialog, JTable.class, null);
                for (Object row : ((ObjectTableModel) table.getModel()).getList()) {
                    ItemTableRow item = (ItemTableRow) row;
                    item.setActive(item.getTitle().equals("BIO") || item.getTitle().equals("BLOOD_EXAM"));
                }
            }
        });
        // The first preview is the route sheet; its SPEC_ lists run in parallel, one entry per
        // test.
        previewTexts(new Runnable() {
            public void run() {
                new DirectionsDialog(null).showFor(caseDisease);
            }
        });
        // at is the position of the blood chemistry entry. The same index gives its place and its
        // number, which counts from one, so position 0 prints "1".
        int at = shownLists.get("SPEC_NAME").indexOf("Биохимия крови");
        assertEquals("каб. 14", shownLists.get("SPEC_LOCATION").get(at));
        assertEquals(Integer.toString(at + 1), shownLists.get("SPEC_NUMBER").get(at));

        // previewTexts gets an empty job here: the preview it waits for must come from answering
        // the still-open dialog with the referral print, not from the job.
        BDialogs.answer("Печать направлений", null);
        Map<String, String> sheet = previewTexts(new Runnable() {
            public void run() {
            }
        });
        assertTrue(sheet.get("SURNAME"), sheet.get("SURNAME").startsWith("Орлов"));
        // The preview's private blockPages holds the blocks laid out on each page. Summed over all
        // pages they must be 2, one for each of the two ticked tests.
        Field pages = PreviewManagerDialog.class.getDeclaredField("blockPages");
        pages.setAccessible(true);
        int blocks = 0;
        for (List<?> page : (List<List<?>>) pages.get(lastPreview)) {
            blocks += page.size();
        }
        assertEquals(2, blocks);
        // Any DirectionsDialog still among the windows is disposed on the event thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows()) {
                    if (w instanceof DirectionsDialog) {
                        w.dispose();
                    }
                }
            }
        });
    }
}
