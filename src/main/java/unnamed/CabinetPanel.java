/*
 * Lists cabinets in a one-column table with add, edit and delete buttons. Each button's listener
 * calls back into onAdd, onEdit or onDelete. These open a CabinetDialog or a confirmation box,
 * save the change through HospitalDao, then patch only the affected table row. Selection changes
 * call updateButtonStates, so edit and delete are enabled only while cabinetTable.getValue() is
 * non-null.
 */
package unnamed;

import casehistory.entity.forTable.CabinetForTable;
import casehistory.entity.wards.Cabinet;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

public class CabinetPanel extends JPanel {
    /**
     * Parent for the CabinetDialog and the confirmation box; it is assigned after initComponents,
     * which never reads it.
     */
    private final Dialog owner;
    private JButton deleteButton;
    private JButton editButton;
    private JButton addButton;
    private JLabel cabinetLabel;
    private PanelWithTable cabinetTable;

    public CabinetPanel(Dialog owner) {
        initComponents();
        this.owner = owner;
        cabinetTable.createTableModel(new String[]{"Кабинет"}, new Integer[]{600});
        // Single selection means edit and delete always act on exactly one chosen row.
        cabinetTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        cabinetTable.getTable().getSelectionModel().addListSelectionListener(new CabinetSelectionListener(this));

        loadCabinets();

        // Runs after loadCabinets so the initial button state matches the freshly filled table.
        updateButtonStates();
    }

    /**
     * Sets edit and delete straight to the given flag, without the selection test that
     * updateButtonStates applies.
     */
    public void setPanelEnabled(boolean active) {
        cabinetTable.getTable().setEnabled(active);
        deleteButton.setEnabled(active);
        editButton.setEnabled(active);
        addButton.setEnabled(active);
        cabinetLabel.setEnabled(active);
    }

    private void loadCabinets() {
        List entityList = HospitalDao.listCabinetsForTable();
        cabinetTable.updateTable(entityList);
    }

    final void updateButtonStates() {
        // onEdit and onDelete use this same null test, so the disabled buttons and the handlers'
        // own guards agree.
        if (cabinetTable.getValue() == null) {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
        } else {
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);
        }
    }

    private void initComponents() {
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        cabinetLabel = new JLabel();
        cabinetTable = new PanelWithTable();
        setPreferredSize(new Dimension(670, 380));
        setLayout(new AbsoluteLayout());
        addButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        addButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        addButton.setToolTipText("Добавить");
        addButton.setMinimumSize(new Dimension(140, 23));
        addButton.setName("BTN_NEW");
        addButton.setPreferredSize(new Dimension(140, 23));
        addButton.addActionListener(new CabinetAddListener(this));
        // The buttons sit at x=560, just right of the table, and are stacked every 30 pixels at
        // y=30, 60 and 90.
        add(addButton, new AbsoluteConstraints(560, 30, 30, 30));
        editButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_22.png")));
        editButton.setToolTipText("Редактировать");
        editButton.setMinimumSize(new Dimension(140, 23));
        editButton.setName("BTN_EDIT");
        editButton.setPreferredSize(new Dimension(140, 23));
        editButton.addActionListener(new CabinetEditListener(this));
        add(editButton, new AbsoluteConstraints(560, 60, 30, 30));
        deleteButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png")));
        deleteButton.setToolTipText("Удалить");
        deleteButton.setMinimumSize(new Dimension(140, 23));
        deleteButton.setName("BTN_DELETE");
        deleteButton.setPreferredSize(new Dimension(140, 23));
        deleteButton.addActionListener(new CabinetDeleteListener(this));
        add(deleteButton, new AbsoluteConstraints(560, 90, 30, 30));
        cabinetLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        cabinetLabel.setText("Кабинет");
        // The 90x30 label covers y 0 to 30, so the table starts at y=31 and, being 340 high, ends
        // at y=371, inside the 380-pixel preferred height.
        add(cabinetLabel, new AbsoluteConstraints(0, 0, 90, 30));
        add(cabinetTable, new AbsoluteConstraints(0, 31, 560, 340));
    }

    void onAdd(ActionEvent e) {
        CabinetDialog editDialog = new CabinetDialog(owner);
        // A null cabinet marks an add; onEdit passes the loaded cabinet and pre-fills the name
        // field first.
        editDialog.editCabinet("Название кабинета", null);
        if (editDialog.isConfirmed()) {
            // The name is trimmed, and the table row is built only after saveCabinet, then
            // inserted and selected in one call.
            String name = editDialog.getNameField().getText().trim();
            Cabinet cabinet = new Cabinet();
            cabinet.setCabinetName(name);
            HospitalDao.saveCabinet(cabinet);
            cabinetTable.insertToTableAndSelectNewRec(new CabinetForTable(cabinet));
        }
    }

    final void onEdit(ActionEvent e) {
        if (cabinetTable.getValue() != null) {
            // Reloads the cabinet by the selected row's id instead of using the row object, then
            // pre-fills the name before editCabinet.
            Cabinet cabinet = HospitalDao.findCabinet(((TableRow) cabinetTable.getValue()).getId());
            CabinetDialog editDialog = new CabinetDialog(owner);
            editDialog.getNameField().setText(cabinet.getCabinetName());
            editDialog.editCabinet("Название кабинета", cabinet);
            if (editDialog.isConfirmed()) {
                cabinet.setCabinetName(editDialog.getNameField().getText().trim());
                HospitalDao.saveCabinet(cabinet);
                // Only the edited row is replaced; the table is not reloaded from HospitalDao.
                cabinetTable.changeRowInTable(new CabinetForTable(cabinet));
            }
        }
    }

    final void onDelete(ActionEvent e) {
        if (cabinetTable.getValue() != null) {
            // Deletion goes ahead only when Msgbox returns 1; any other result leaves both the
            // cabinet and the table unchanged.
            if (SUtil.Msgbox(owner, "Строка будет удалена. Продолжать?", "Внимание",
                    4, new String[]{"ОК", "Отмена"}) == 1) {
                Cabinet c = HospitalDao.findCabinet(((TableRow) cabinetTable.getValue()).getId());
                // The cabinet is fetched by id before deleting, and its row is then removed by
                // passing a fresh CabinetForTable wrapper.
                HospitalDao.deleteCabinet(c);
                cabinetTable.deleteFromTable(new CabinetForTable(c));
            }
        }
    }
}
