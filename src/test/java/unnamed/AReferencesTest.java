/*
 * Drives EntityListPanel through its package-visible fields without showing it. Each action opens
 * a modal edit dialog. So type registers an answerer that fills a field through componentsManager
 * and clicks OK, and the action then runs on the event thread. Results are read back through
 * EntityDao, with the Hibernate session closed first wherever a cached entity could hide the
 * stored value. The keyed test builds two panels over the same Purpose table with different key
 * values and checks that a row added to one is not listed in the other.
 */
package unnamed;

import static org.junit.Assert.*;

import casehistory.entity.Purpose;
import casehistory.entity.wards.VkReason;


import javax.swing.JDialog;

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
     * Must be called before the action opens its dialog; field is the component key that
     * componentsManager uses.
     */
    static void type(final EntityListPanel panel, final String field, final String text) {
        BDialogs.answer("OK", new BDialogs.Step() {
            public void on(JDialog dialog) {
                panel.componentsManager.setTextToComponent(field, text);
            }
        });
    }

    /**
     * Selects each row in turn until the selected row's id matches, which leaves that row
     * selected; if no row matches, the test fails.
     */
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
        BDialogs.onEdt(new Runnable() {
            public void run() {
                panel.onAdd(null);
            }
        });
        // After onAdd the panel's entity is the saved row, so the database has set its id.
        Integer id = ((TableRow) panel.entity).getId();
        assertNotNull(id);
        assertEquals(text, ((TableRow) dao.findById(id)).getColumnValue(0));

        select(panel, id);
        type(panel, "VK_REASON", text + " 2");
        BDialogs.onEdt(new Runnable() {
            public void run() {
                panel.onEdit(null);
            }
        });
        // Closing the session makes findById reload from the database instead of returning the
        // cached object.
        HospitalDao.closeSession();
        assertEquals(text + " 2", ((TableRow) dao.findById(id)).getColumnValue(0));

        select(panel, id);
        // Answers the delete confirmation.
        BDialogs.answer("ОК", null);
        BDialogs.onEdt(new Runnable() {
            public void run() {
                panel.onDelete(null);
            }
        });
        HospitalDao.closeSession();
        assertNull(dao.findById(id));
        // After the delete, no row stays selected.
        assertEquals(-1, panel.table.getSelectedRow());
    }

    /** An unchanged dialog saves nothing. */
    @Test
    public void okWithoutChangesSavesNothing() throws Exception {
        final EntityListPanel panel = new EntityListPanel(null, new EntityDao(VkReason.class), new ReasonPanel2());
        int rows = panel.table.getTable().getRowCount();
        BDialogs.answer("OK", null);
        BDialogs.onEdt(new Runnable() {
            public void run() {
                panel.onAdd(null);
            }
        });
        // With no edits nothing is saved, so the entity has no id and the row count is unchanged.
        assertNull(((TableRow) panel.entity).getId());
        assertEquals(rows, panel.table.getTable().getRowCount());
    }

    /** The research and treatment-plan lists share Purpose and are told apart by its key. */
    @Test
    public void keyedListGivesNewRowsItsKey() throws Exception {
        // The trailing arguments tie the panel to one key value, and a new row must carry
        // PurposeType.RESEARCH.value.
        final EntityListPanel research = new EntityListPanel(null, new EntityDao(Purpose.class),
                new TableModePanel("Исследование"), "KEY_VALUE", "key", PurposeType.RESEARCH.value);
        type(research, "VALUE_TEXT", "ЭКГ " + System.nanoTime());
        BDialogs.onEdt(new Runnable() {
            public void run() {
                research.onAdd(null);
            }
        });
        Purpose added = (Purpose) research.entity;
        assertEquals(PurposeType.RESEARCH.value, added.getKey());

        EntityListPanel plan = new EntityListPanel(null, new EntityDao(Purpose.class),
                new TableModePanel("План лечения"), "KEY_VALUE", "key", PurposeType.TREATMENT_PLAN.value);
        // Visits every row of the plan list; none may carry the id of the research row.
        for (int row = 0; row < plan.table.getTable().getRowCount(); row++) {
            plan.table.getTable().setRowSelectionInterval(row, row);
            assertFalse(added.getId().equals(plan.table.getSelectedTableRow().getId()));
        }
    }
}
