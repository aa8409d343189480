/*
 * Shows doctors in a sortable four-column table with add, edit and delete buttons, and uses one
 * DoctorEditDialog for both adding and editing. onAdd and onEdit fill the dialog through
 * componentsManager, set currentDoctor and dialogMode, and display it. DoctorDialogListener later
 * reads these package-private fields to save the result. Deletion marks a doctor deleted and
 * reloads the whole table from HospitalDao.listDoctors.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class DoctorPanel extends JPanel {
    final ComponentsManager componentsManager;
    /**
     * Reset to false by onAdd and onEdit and set to true by DoctorDialogOpenListener;
     * DoctorDialogListener saves only while it is true.
     */
    boolean isNewRecord;
    /**
     * 1 means add and 2 means edit; DoctorDialogListener uses it to choose between inserting a row
     * and changing one.
     */
    int dialogMode;
    /**
     * The entity the dialog works on: a new Doctor after onAdd, and the one returned by
     * HospitalDao.findDoctor after onEdit.
     */
    Doctor currentDoctor;
    /**
     * Created once in the constructor and reused for every add and edit, so onAdd and onEdit
     * refill its fields before each display.
     */
    final DoctorEditDialog doctorDialog;
    private Window owner;
    private JButton deleteButton;
    private JButton editButton;
    private JButton addButton;
    PanelWithTable doctorTable;

    public DoctorPanel(Window owner) {
        initComponents();
        this.owner = owner;

        doctorDialog = new DoctorEditDialog(owner, new DoctorDialogListener(this));
        componentsManager = new ComponentsManager(doctorDialog);
        componentsManager.fillListeners(new DoctorDialogOpenListener(this));

        doctorTable.getTable().getSelectionModel().addListSelectionListener(new DoctorSelectionListener(this));

        doctorTable.createTableModel(new String[]{"ФИО", "Должность", "Уровень", "Кабинет"}, new Integer[]{200, 120, 160, 150});
        doctorTable.updateTable(HospitalDao.listDoctors());
        doctorTable.useDefaultSorter();

        updateButtonStates();
    }

    public void setPanelEnabled(boolean active) {
        doctorTable.getTable().setEnabled(active);
        editButton.setEnabled(active);
        deleteButton.setEnabled(active);
        addButton.setEnabled(active);
    }

    final void updateButtonStates() {
        // Edit and delete stay disabled when nothing is selected (-1) or the row's surname is
        // exactly "admin"; a null surname counts as an ordinary row.
        if (doctorTable.getSelectedRow() == -1) {
            deleteButton.setEnabled(false);
            editButton.setEnabled(false);
        } else {
            // Rows are cast to Doctor, matching the Doctor entities that DoctorDialogListener
            // inserts.
            Doctor doctor = (Doctor) doctorTable.getSelectedTableRow();
            if (doctor.getSurname() != null && doctor.getSurname().equals("admin")) {
                deleteButton.setEnabled(false);
                editButton.setEnabled(false);
            } else {
                deleteButton.setEnabled(true);
                editButton.setEnabled(true);
            }
        }
    }

    private void initComponents() {
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        doctorTable = new PanelWithTable();
        setPreferredSize(new Dimension(670, 370));
        setLayout(new AbsoluteLayout());
        addButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add.png")));
        addButton.setToolTipText("Добавить");
        addButton.setMinimumSize(new Dimension(140, 23));
        addButton.setName("BTN_NEW");
        addButton.setPreferredSize(new Dimension(140, 23));
        addButton.addActionListener(new DoctorAddListener(this));
        // The buttons are 40x40 at x=630 and stacked at y=0, 40 and 80; the table spans x 0 to
        // 630, so 630+40 fills the 670-pixel preferred width.
        add(addButton, new AbsoluteConstraints(630, 0, 40, 40));
        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit.png")));
        editButton.setToolTipText("Редактировать");
        editButton.setMinimumSize(new Dimension(140, 23));
        editButton.setName("BTN_EDIT");
        editButton.setPreferredSize(new Dimension(140, 23));
        editButton.addActionListener(new DoctorEditListener(this));
        add(editButton, new AbsoluteConstraints(630, 40, 40, 40));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete.png")));
        deleteButton.setToolTipText("Удалить");
        deleteButton.setMinimumSize(new Dimension(140, 23));
        deleteButton.setName("BTN_DELETE");
        deleteButton.setPreferredSize(new Dimension(140, 23));
        deleteButton.addActionListener(new DoctorDeleteListener(this));
        add(deleteButton, new AbsoluteConstraints(630, 80, 40, 40));
        add(doctorTable, new AbsoluteConstraints(0, 1, 630, 360));
    }

    void onAdd(ActionEvent e) {
        currentDoctor = new Doctor();
        componentsManager.fillFieldsFromEntity(currentDoctor);
        // These selections come after fillFieldsFromEntity, so index 0 of each combo box wins over
        // anything that call set.
        componentsManager.getComboBox("CMB_LEVEL").setSelectedIndex(0);
        componentsManager.getComboBox("CABINET").setSelectedIndex(0);
        isNewRecord = false;
        dialogMode = 1;
        doctorDialog.display();
    }

    final void onEdit(ActionEvent e) {
        if (this.doctorTable.getSelectedRow() != -1) {
            // Reloads the doctor by the selected row's id instead of using the row object.
            currentDoctor = HospitalDao.findDoctor(this.doctorTable.getSelectedTableRow().getId());
            componentsManager.fillFieldsFromEntity(currentDoctor);

            if (currentDoctor.getLevel() != null) {
                // Level is shown by name through RoleCatalog.getNameByLevel and mapped back with
                // getLevelByName on save; a null level falls back to index 0.
                componentsManager.getComboBox("CMB_LEVEL").
                        setSelectedItem(RoleCatalog.getNameByLevel(currentDoctor.getLevel()));
            } else {
                componentsManager.getComboBox("CMB_LEVEL").setSelectedIndex(0);
            }

            if (currentDoctor.getCabinet() != null) {
                // The cabinet is selected by its name, the same key getSelectedCabinet uses to
                // look it up when saving.
                componentsManager.getComboBox("CABINET").
                        setSelectedItem(currentDoctor.getCabinet().getCabinetName());
            } else {
                componentsManager.getComboBox("CABINET").setSelectedIndex(0);
            }
            isNewRecord = false;
            dialogMode = 2;
            doctorDialog.display();
        }
    }

    final void onDelete(ActionEvent actionEvent) {
        if (this.doctorTable.getSelectedRow() != -1) {
            if (SUtil.Msgbox(this.owner, "Строка будет удалена. Продолжать?",
                    "Внимание", 4, new String[]{"ОК", "Отмена"}) == 1) {
                Doctor doctor = HospitalDao.findDoctor(this.doctorTable.getSelectedTableRow().getId());
                // The doctor is saved with deleted set to true rather than passed to a delete
                // call, then the whole table is reloaded instead of one row being removed.
                doctor.setDeleted(true);
                HospitalDao.saveDoctor(doctor);
                this.doctorTable.updateTable(HospitalDao.listDoctors());
            }
        }
    }

    final Cabinet getSelectedCabinet() {
        // Casts the CABINET combo's selected item to String and looks the cabinet up by that name,
        // matching how onEdit selects it by getCabinetName.
        return HospitalDao.findCabinetByName((String) componentsManager.getComboBox("CABINET").getSelectedItem());
    }
}
