package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Purpose;
import casehistory.entity.wards.VkReason;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.table.TableRow;

/** Reference lists (EntityListPanel): add, edit and delete through the edit dialog. */
public class AReferencesTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
    }

    /**
     * Once a modal window of the given kind shows, presses its button with the given text; presses
     * again while that window stays open (a press that lands before the modal loop is lost).
     */
    static void pressWhenShown(final Class<?> kind, final String button, final Runnable before) {
        Thread t = new Thread() {
            public void run() {
                Window shown = null;
                for (int i = 0; i < 400; i++) {
                    if (shown == null) {
                        for (Window w : Window.getWindows()) {
                            if (kind.isInstance(w) && w.isShowing()) {
                                shown = w;
                            }
                        }
                    } else if (!shown.isShowing()) {
                        return;
                    }
                    if (shown != null) {
                        final Window w = shown;
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                if (before != null) {
                                    before.run();
                                }
                                AStartTest.button((Container) w, button).doClick();
                            }
                        });
                    }
                    try {
                        Thread.sleep(shown == null ? 50 : 500);
                    } catch (InterruptedException ex) {
                        return;
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    static void type(final EntityListPanel panel, final String field, final String text) {
        pressWhenShown(EditDialog.class, "OK", new Runnable() {
            public void run() {
                panel.componentsManager.setTextToComponent(field, text);
            }
        });
    }

    /** Runs on the event thread, where the program runs it; returns once the dialogs are closed. */
    static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    static void select(EntityListPanel panel, Integer id) {
        for (int row = 0; row < panel.table.getTable().getRowCount(); row++) {
            panel.table.getTable().setRowSelectionInterval(row, row);
            if (id.equals(panel.table.getSelectedTableRow().getId())) {
                return;
            }
        }
        fail("row " + id + " not listed");
    }

    @Test
    public void listAddsEditsAndDeletesARow() throws Exception {
        EntityDao dao = new EntityDao(VkReason.class);
        final EntityListPanel panel = new EntityListPanel(null, dao, new ReasonPanel2());
        String text = "Причина " + System.nanoTime();

        type(panel, "VK_REASON", text);
        onEdt(new Runnable() {
            public void run() {
                panel.onAdd(null);
            }
        });
        Integer id = ((TableRow) panel.entity).getId();
        assertNotNull(id);
        assertEquals(text, ((TableRow) dao.findById(id)).getColumnValue(0));

        select(panel, id);
        type(panel, "VK_REASON", text + " 2");
        onEdt(new Runnable() {
            public void run() {
                panel.onEdit(null);
            }
        });
        HospitalDao.closeSession();
        assertEquals(text + " 2", ((TableRow) dao.findById(id)).getColumnValue(0));

        select(panel, id);
        pressWhenShown(JDialog.class, "ОК", null);
        onEdt(new Runnable() {
            public void run() {
                panel.onDelete(null);
            }
        });
        HospitalDao.closeSession();
        assertNull(dao.findById(id));
        assertEquals(-1, panel.table.getSelectedRow());
    }

    /** An unchanged dialog saves nothing. */
    @Test
    public void okWithoutChangesSavesNothing() throws Exception {
        final EntityListPanel panel = new EntityListPanel(null, new EntityDao(VkReason.class), new ReasonPanel2());
        int rows = panel.table.getTable().getRowCount();
        pressWhenShown(EditDialog.class, "OK", null);
        onEdt(new Runnable() {
            public void run() {
                panel.onAdd(null);
            }
        });
        assertNull(((TableRow) panel.entity).getId());
        assertEquals(rows, panel.table.getTable().getRowCount());
    }

    /** The research and treatment-plan lists share Purpose and are told apart by its key. */
    @Test
    public void keyedListGivesNewRowsItsKey() throws Exception {
        final EntityListPanel research = new EntityListPanel(null, new EntityDao(Purpose.class),
                new TableModePanel("Исследование"), "KEY_VALUE", "key", PurposeType.RESEARCH.value);
        type(research, "VALUE_TEXT", "ЭКГ " + System.nanoTime());
        onEdt(new Runnable() {
            public void run() {
                research.onAdd(null);
            }
        });
        Purpose added = (Purpose) research.entity;
        assertEquals(PurposeType.RESEARCH.value, added.getKey());

        EntityListPanel plan = new EntityListPanel(null, new EntityDao(Purpose.class),
                new TableModePanel("План лечения"), "KEY_VALUE", "key", PurposeType.TREATMENT_PLAN.value);
        for (int row = 0; row < plan.table.getTable().getRowCount(); row++) {
            plan.table.getTable().setRowSelectionInterval(row, row);
            assertFalse(added.getId().equals(plan.table.getSelectedTableRow().getId()));
        }
    }
}
