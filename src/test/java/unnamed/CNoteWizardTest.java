package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;

import org.junit.BeforeClass;
import org.junit.Test;

/** J28: note type pages of the note wizard and the texts their tabs build. */
public class CNoteWizardTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    @Test
    public void templateChosenInPreferencesGivesThatTabsText() {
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
        page.setNoteType(-1);
        String text = page.getNote().getNoteText();
        assertTrue(text, text.startsWith("Общее состояние удовлетворительное. Жалобы прежние. Кожные покровы"));
        assertTrue(text, text.endsWith("Отеков нет."));
    }

    @Test
    public void checkedComplaintsMakeTheComplaintText() {
        ComplaintTab tab = new ComplaintTab(null);
        tab.reset();
        assertEquals("Жалоб нет.", tab.getTitle());
        checkBox(tab, "головную боль").doClick();
        checkBox(tab, "кашель").doClick();
        assertEquals("Жалобы на головную боль, кашель.", tab.getTitle());
        checkBox(tab, "головную боль").doClick();
        assertEquals("Жалобы на кашель.", tab.getTitle());
    }

    private static JCheckBox checkBox(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox && text.equals(((JCheckBox) child).getText())) {
                return (JCheckBox) child;
            }
        }
        throw new AssertionError(text);
    }
}
