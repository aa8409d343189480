/*
 * Lists insurance records in a sortable table with buttons to add, edit and delete them.
 * setupDialog creates the shared edit dialog, binds its fields through a components manager, loads
 * the records and ties table selection to the button states, so it must run before any button
 * handler. onNew and onEdit load a record into the form, reset the modified flag and set editMode
 * before opening the dialog; the dialog's listener later reads those fields to save. Deletion
 * flags the record as deleted, saves it and reloads the whole list.
 */
package unnamed;

import casehistory.entity.wards.Insurance;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class InsurancePanel extends JPanel {

	ComponentsManager componentsManager;
	/**
	 * Set by InsuranceChangeListener on any form change and reset to false each time the dialog
	 * opens; an unmodified dialog closes without saving.
	 */
	boolean modified;
	/**
	 * 1 while adding a new record, 2 while editing the selected one; InsuranceDialogListener
	 * chooses insert or row update from it.
	 */
	int editMode;
	Insurance currentInsurance;
	InsurerEditDialog editDialog;
	public static final Integer STATUS_NORMAL = Integer.valueOf(0);
	public static final Integer STATUS_ACTIVE = Integer.valueOf(1);
	private Window owner;
	private JButton deleteButton;
	private JButton editButton;
	private JButton newButton;
	PanelWithTable table;

	public InsurancePanel() {
		initComponents();
	}
	
	public InsurancePanel(Window owner) {
		initComponents();
		setupDialog(owner);
	}

	public void setupDialog(Window owner) {
		editDialog = new InsurerEditDialog(owner, new InsuranceDialogListener(this));
		componentsManager = new ComponentsManager(editDialog);
		componentsManager.fillListeners(new InsuranceChangeListener(this));
		table.getTable().getSelectionModel().addListSelectionListener(new InsuranceSelectionListener(this));
		// Column widths 60 + 310 + 350 + 130 add up to 850, the table's width in the layout.
		table.createTableModel(new String[] { "Тип", "Название", "Адрес", "ОГРН" }, new Integer[] { Integer.valueOf(60), Integer.valueOf(310), Integer.valueOf(350), Integer.valueOf(130) });
		table.updateTable(HospitalDao.listInsurances());
		table.useDefaultSorter();
		updateButtonStates();
	}

	final void updateButtonStates() {
		// Edit and delete act on the selected row, so both stay disabled while nothing is selected
		// (-1).
		if (table.getSelectedRow() == -1) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
		} else {
			editButton.setEnabled(true);
			deleteButton.setEnabled(true);
		}
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		newButton = new javax.swing.JButton();
		editButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		table = new PanelWithTable();

		setPreferredSize(new java.awt.Dimension(890, 430));
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		newButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/add.png")));
		newButton.setToolTipText("Добавить");
		newButton.setMinimumSize(new java.awt.Dimension(140, 23));
		newButton.setName("BTN_NEW");
		newButton.setPreferredSize(new java.awt.Dimension(140, 23));
		newButton.addActionListener(new InsuranceNewListener(this));
		// The three action buttons stack as 40x40 squares at x 850, right of the 850-wide table,
		// at y 0, 40 and 80.
		add(newButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 0, 40, 40));

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit.png")));
		editButton.setToolTipText("Редактировать");
		editButton.setMinimumSize(new java.awt.Dimension(140, 23));
		editButton.setName("BTN_EDIT");
		editButton.setPreferredSize(new java.awt.Dimension(140, 23));
		editButton.addActionListener(new InsuranceEditListener(this));
		add(editButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 40, 40, 40));

		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/delete.png")));
		deleteButton.setToolTipText("Удалить");
		deleteButton.setMinimumSize(new java.awt.Dimension(140, 23));
		deleteButton.setName("BTN_DELETE");
		deleteButton.setPreferredSize(new java.awt.Dimension(140, 23));
		deleteButton.addActionListener(new InsuranceDeleteListener(this));
		add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 80, 40, 40));
		add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 1, 850, 420));

	}

	void onNew(ActionEvent e) {
		// A fresh entity blanks the form; it is saved only if the user changes a field and the
		// dialog then reports kind 1.
		currentInsurance = new Insurance();
		componentsManager.fillFieldsFromEntity(currentInsurance);
		modified = false;
		editMode = 1;
		editDialog.open(editMode);
	}

	final void onEdit(ActionEvent e) {
		if (table.getSelectedRow() != -1) {
			// The table's own row object is loaded, and the dialog listener later saves and
			// refreshes this same object.
			currentInsurance = (Insurance) table.getSelectedTableRow();
			componentsManager.fillFieldsFromEntity(currentInsurance);
			modified = false;
			editMode = 2;
			editDialog.open(editMode);
		}
	}

	final void onDelete(ActionEvent e) {
		if (table.getSelectedRow() != -1) {
			// Proceeds only when the message box returns 1; any other answer leaves the record
			// untouched.
			if (SUtil.Msgbox(owner, "Строка будет удалена. Продолжать?", "Внимание", 4,
					new String[] { "ОК", "Отмена" }) == 1) {
				currentInsurance = (Insurance) table.getSelectedTableRow();
				// The record is not removed: the deleted flag is set and saved, then the list is
				// reloaded through HospitalDao.listInsurances.
				currentInsurance.setDeleted(true);
				HospitalDao.saveInsurance(currentInsurance);
				table.updateTable(HospitalDao.listInsurances());
			}
		}
	}
}
