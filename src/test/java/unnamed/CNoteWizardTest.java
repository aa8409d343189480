/*
 * Exercises the note wizard's pages and tabs. It covers a visit page built from the template
 * chosen in PreferencesStore, a diary page's default text, the objective status tab tidying typed
 * values, and the complaint tab's checkbox text. It also runs the whole CreateNoteDialog flow,
 * from choosing the discharge epicrisis to its printed text. TYPE_TEMPLATE is a shared preference,
 * so each test that depends on it sets it first.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Appearance;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Note type pages of the note wizard and the texts their tabs build. */
public class CNoteWizardTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    @Test
    public void templateChosenInPreferencesGivesThatTabsText() {
        // Template 2 gives the page three items, a text starting with the life history, and the
        // name Первичный осмотр.
        PreferencesStore.putInteger("en", "TYPE_TEMPLATE", 2);
        VisitPage page = new VisitPage(null);
        TemplatePanel templatePanel = new TemplatePanel();
        templatePanel.setSource(page);

        assertEquals(3, page.getItems().size());
        String text = page.getNote().getNoteText();
        assertTrue(text, text.startsWith("<b>Анамнез жизни:</b> Перенесенные заболевания отрицает."));
        assertEquals("Первичный осмотр", page.getNote().getNoteName());
    }

    @Test
    public void diaryWithoutLocalStatusIsTheFirstKind() {
        DiaryPage page = new DiaryPage(null);
        assertEquals("Дневник", page.getItems().get(0));
        // With note type -1, the text runs from the general state through to Отеков нет.
        page.setNoteType(-1);
        String text = page.getNote().getNoteText();
        assertTrue(text, text.startsWith("Общее состояние удовлетворительное. Жалобы прежние. Кожные покровы"));
        assertTrue(text, text.endsWith("Отеков нет."));
        // Choosing не было in STOOL2 hides the STOOL1 combo.
        BDialogs.find(page.getPanel(), JComboBox.class, "STOOL2").setSelectedItem("не было");
        assertFalse(BDialogs.find(page.getPanel(), JComboBox.class, "STOOL1").isVisible());
    }

    @Test
    public void objectiveStatusTidiesTemperatureAndBloodPressure() {
        PreferencesStore.putInteger("en", "TYPE_TEMPLATE", 0);
        VisitPage page = new VisitPage(null);
        new TemplatePanel().setSource(page);
        ExamTab tab = (ExamTab) page.getPanel();
        // Typing 36,6 and 120 80 comes out as 36.6 and 120/80 once focus leaves each field.
        typeAndLeave(tab.temperatureField, "36,6");
        typeAndLeave(tab.bloodPressureField, "120 80");
        String text = page.getNote().getNoteText();
        assertTrue(text, text.contains("Температура тела 36.6 °C") && text.contains("давление 120/80 мм."));
    }

    @Test
    public void checkedComplaintsMakeTheComplaintText() {
        ComplaintTab tab = new ComplaintTab(null);
        // After reset, with nothing checked, the title is Жалоб нет.
        tab.reset();
        assertEquals("Жалоб нет.", tab.getTitle());
        checkBox(tab, "головную боль").doClick();
        checkBox(tab, "кашель").doClick();
        // The checked complaints are joined with commas in the order they were checked, and
        // unchecking one removes it.
        assertEquals("Жалобы на головную боль, кашель.", tab.getTitle());
        checkBox(tab, "головную боль").doClick();
        assertEquals("Жалобы на кашель.", tab.getTitle());
    }

    @Test
    public void dischargeEpicrisisPrintsFromTheLastStep() throws Exception {
        final Appearance visit = CPatientPageTest.bookVisit("Выписнов");
        // The card number 77 shows up in the printed heading below.
        visit.getCaseDisease().getPerson().setNumberCard("77");
        final CreateNoteDialog wizard = new CreateNoteDialog(null);
        final JList types = wizard.firstStep.noteTypeList;
        // the loaded note types reach the list on the event thread
        final List<Boolean> onEdt = new ArrayList<Boolean>();
        // Records, for each change of the list model, whether it happened on the event thread;
        // exactly one change, on that thread, is expected.
        types.addPropertyChangeListener("model", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                onEdt.add(SwingUtilities.isEventDispatchThread());
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // open is called through invokeLater so this thread is free to wait until the
                // wizard shows and has more than 7 types, which makes index 7 valid.
                wizard.open(visit.getDateAppear(), visit);
            }
        });
        BDialogs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wizard.isShowing() && types.getModel().getSize() > 7;
            }
        });
        assertEquals("[true]", onEdt.toString());
        try {
            BDialogs.onEdt(new Runnable() {
                public void run() {
                    // Index 7 is the discharge epicrisis.
                    types.setSelectedIndex(7);
                    assertEquals("Выписной эпикриз", types.getSelectedValue().toString());
                    BDialogs.button(wizard, "Далее >>").doClick();
                    // A sick leave left open stays open when the step is shown again.
                    BDialogs.button(wizard, "временно нетрудоспособен").doClick();
                    BDialogs.button(wizard, "закрыт").doClick();
                    BDialogs.button(wizard, "<< Назад").doClick();
                    BDialogs.button(wizard, "Далее >>").doClick();
                    assertFalse(BDialogs.button(wizard, "закрыт").isSelected());
                    BDialogs.button(wizard, "Далее >>").doClick();
                }
            });
            // previewTexts runs the print click and returns the previewed texts by key; NOTE holds
            // the note's HTML.
            String printed = DJobsTest.previewTexts(new Runnable() {
                public void run() {
                    BDialogs.button(wizard, "Распечатать").doClick();
                }
            }).get("NOTE");
            assertTrue(printed, printed.startsWith("<html><b>Выписной эпикриз</b> (амбулаторная карта 77)"));
        } finally {
            // The wizard is disposed even when an assertion fails.
            wizard.dispose();
        }
    }

    /**
     * Calls each focus listener directly with a FOCUS_LOST event, so the field's tidying runs
     * without a real focus change.
     */
    private static void typeAndLeave(JTextField field, String text) {
        field.setText(text);
        for (FocusListener l : field.getFocusListeners()) {
            l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        }
    }

    /**
     * Searches only c's direct children for a checkbox with exactly this text, and throws an
     * AssertionError naming the text if there is none.
     */
    private static JCheckBox checkBox(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox && text.equals(((JCheckBox) child).getText())) {
                return (JCheckBox) child;
            }
        }
        throw new AssertionError(text);
    }
}
