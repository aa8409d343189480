package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

/**
 * List editor of one reference entity: a table of the rows the current doctor sees, with add, edit
 * and delete buttons. Rows are edited in an EditDialog holding the given editor panel, whose field
 * names are the entity's column names. EditDialogSaveListener saves on OK, ModifiedFlagListener
 * marks a change and ListSelectionHandler keeps the buttons in step with the selection.
 */
public class EntityListPanel extends JPanel {

    /** Set by ModifiedFlagListener when a field of the edit dialog changes. */
    boolean saved;
    /** 1 adds a row, 2 edits the selected one. */
    int editMode;
    Object entity;
    final EntityDao dao;
    final ReportItem tableSpec;
    final EditDialog editDialog;
    final ComponentsManager componentsManager;
    final PanelWithTable table;
    private final Window owner;
    /** Hidden field named after the key column; holds keyValue for new rows of a keyed list. */
    private final JTextField keyField;
    private final String keyProperty;
    private final String keyValue;
    private final JButton addButton;
    private final JButton editButton;
    private final JButton deleteButton;

    public EntityListPanel(Window owner, EntityDao dao, ReportItem spec) {
        this(owner, dao, spec, null, null, null);
    }

    /**
     * A keyed list shows only the rows whose keyProperty equals keyValue, and new rows get
     * keyValue in the column keyColumn.
     */
    public EntityListPanel(Window owner, EntityDao dao, ReportItem spec,
            String keyColumn, String keyProperty, String keyValue) {
        this.owner = owner;
        this.dao = dao;
        this.tableSpec = spec;
        this.keyProperty = keyProperty;
        this.keyValue = keyValue;

        setLayout(new BorderLayout());
        table = new PanelWithTable();
        add(table, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new GridLayout(3, 1));
        addButton = makeButton(buttons, "/resources/image/add.png", "Добавить", "BTN_NEW");
        editButton = makeButton(buttons, "/resources/image/edit.png", "Редактировать", "BTN_EDIT");
        deleteButton = makeButton(buttons, "/resources/image/delete.png", "Удалить", "BTN_DELETE");
        addButton.addActionListener(new EntityAddListener(this));
        editButton.addActionListener(new EntityEditListener(this));
        deleteButton.addActionListener(new EntityDeleteListener(this));
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);
        add(east, BorderLayout.EAST);

        editDialog = new EditDialog(owner, new EditDialogSaveListener(this));
        editDialog.addToPanel((JPanel) spec);
        editDialog.fitToPanel((JPanel) spec);
        keyField = new JTextField();
        if (keyColumn != null) {
            keyField.setName(keyColumn);
            keyField.setVisible(false);
            editDialog.getSpacerPanel().add(keyField);
        }
        componentsManager = new ComponentsManager(editDialog);
        componentsManager.fillListeners(new ModifiedFlagListener(this));

        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTable().getSelectionModel().addListSelectionListener(new ListSelectionHandler(this));
        table.createTableModel((String[]) spec.getColumns().first, (Integer[]) spec.getColumns().second);
        table.updateTable(loadRows());
        table.useDefaultSorter();
        refreshButtons();
    }

    private static JButton makeButton(JPanel panel, String icon, String tip, String name) {
        JButton b = new JButton(new ImageIcon(EntityListPanel.class.getResource(icon)));
        b.setToolTipText(tip);
        b.setName(name);
        b.setPreferredSize(new Dimension(40, 40));
        panel.add(b);
        return b;
    }

    /**
     * The rows of the logged-in doctor and the shared ones; for a keyed list only those with the
     * key.
     */
    private List loadRows() {
        List all = dao.findAll(LoginSession.getInstance().getDoctorCodeOrId());
        if (keyProperty == null) {
            return all;
        }
        List rows = new ArrayList();
        String getter = "get" + Character.toUpperCase(keyProperty.charAt(0)) + keyProperty.substring(1);
        for (Object row : all) {
            try {
                if (keyValue.equals(row.getClass().getMethod(getter).invoke(row))) {
                    rows.add(row);
                }
            } catch (Exception ex) {
                Logger.getLogger(EntityListPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return rows;
    }

    final void refreshButtons() {
        boolean selected = table.getSelectedRow() != -1;
        editButton.setEnabled(selected);
        deleteButton.setEnabled(selected);
    }

    /**
     * saved is cleared after the fields are filled, so only the user's changes count.
     */
    final void onAdd(ActionEvent e) {
        entity = dao.createNew();
        componentsManager.fillFieldsFromEntity(entity);
        keyField.setText(keyValue);
        saved = false;
        editMode = 1;
        editDialog.display();
    }

    final void onEdit(ActionEvent e) {
        if (table.getSelectedRow() != -1) {
            entity = dao.findById(table.getSelectedTableRow().getId());
            componentsManager.fillFieldsFromEntity(entity);
            saved = false;
            editMode = 2;
            editDialog.display();
        }
    }

    final void onDelete(ActionEvent e) {
        if (table.getSelectedRow() != -1
                && SUtil.Msgbox(owner, "Строка будет удалена. Продолжать?", "Внимание", 4,
                        new String[]{"ОК", "Отмена"}) == 1) {
            TableRow row = table.getSelectedTableRow();
            dao.delete(dao.findById(row.getId()));
            table.deleteFromTable(row);
            refreshButtons();
        }
    }
}
