/*
 * Shows every lab test code from the catalog with its stored room location and lets the user edit
 * or clear the selected one. Rows are rebuilt on reload from LabTestCatalog and HospitalDao,
 * reusing DiseaseRow with its date field holding the test code and its status field the place.
 * Edits go through a modal LocationEditDialog, then create or update the Location entity keyed by
 * the code and refresh only that table row.
 */
package unnamed;

import casehistory.entity.Location;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class LocationPanel extends JPanel {

	public static int rowLimit = 20;
	private final Dialog owner;

	public LocationPanel(Dialog owner) {
		initComponents();
		this.owner = owner;
		table.createTableModel(new String[] { "Исследование", "Название", "Расположение" }, new Integer[] { Integer.valueOf(300), Integer.valueOf(200), Integer.valueOf(250) });
		table.useDefaultSorter();
		// Selection mode 0 is ListSelectionModel.SINGLE_SELECTION, so the edit and clear handlers
		// act on one row.
		table.getTable().setSelectionMode(0);
		table.getTable().getSelectionModel().addListSelectionListener(new RefreshOnSelectListener(this));
	}

	/**
	 * Rebuilds all rows from the catalog and stored locations before showing the panel, then sets
	 * the buttons for the current selection.
	 */
	public void reload() {
		loadTable();
		updateButtons();
		setVisible(true);
	}

	private void loadTable() {
		table.updateTable(buildRows());
	}

	private List buildRows() {
		List rows = new ArrayList();
		int rowNum = 1;
		DiseaseRow r;
		// The for-update clause adds each row after its body fills it; ids count from 1 in catalog
		// order, so codes A and B become rows 1 and 2.
		for (Iterator iterator = LabTestCatalog.getCodes().iterator(); iterator.hasNext(); rows.add(r)) {
			String code = (String) iterator.next();
			Location location = HospitalDao.findLocationByKey(code);
			r = new DiseaseRow(this);
			r.setDate(code);
			r.setId(Integer.valueOf(rowNum++));
			// Codes without a stored location keep an unset status cell.
			if (location != null)
				r.setStatus(location.getLocationPlace());
		}

		return rows;
	}

	final void updateButtons() {
		editButton.setEnabled(true);
		clearButton.setEnabled(true);
		if (table.getSelectedRow() == -1) {
			editButton.setEnabled(false);
			clearButton.setEnabled(false);
		}
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		editButton = new javax.swing.JButton();
		clearButton = new javax.swing.JButton();
		table = new PanelWithTable();

		setMinimumSize(new java.awt.Dimension(660, 390));
		setPreferredSize(new java.awt.Dimension(660, 390));
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit.png"))); // NOI18N
		editButton.setToolTipText("Редактировать");
		editButton.addActionListener(new LocationEditListener(this));
		add(editButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 0, 40, 40));

		clearButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/edit-clear_32.png"))); // NOI18N
		clearButton.setToolTipText("Очистить расположение");
		clearButton.addActionListener(new LocationClearListener(this));
		add(clearButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 40, 40, 40));
		add(table, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 1, 620, 380));

	}

	final void onEdit(ActionEvent e) {
		if (table.getSelectedRow() == -1)
			return;
		LocationEditDialog dialog = new LocationEditDialog(owner);
		DiseaseRow selectedRow = (DiseaseRow) table.getSelectedTableRow();
		dialog.showFor(selectedRow.getDate(), selectedRow.getStatus());
		if (dialog.isConfirmed()) {
			// A new Location keyed by the test code is created when none is stored, so the first
			// edit of a code inserts and later edits update.
			Location location = HospitalDao.findLocationByKey(selectedRow.getDate());
			selectedRow.setStatus(dialog.getPlaceResult());
			if (location == null) {
				location = new Location();
				location.setEntityKey(selectedRow.getDate());
			}
			location.setLocationPlace(dialog.getPlaceResult());
			HospitalDao.saveLocation(location);
			table.changeRowInTable(selectedRow);
			updateButtons();
		}
	}

	final void onClear(ActionEvent e) {
		if (table.getSelectedRow() == -1)
			return;
		// Only a return of 1 from the message box continues; any other answer cancels.
		if (SUtil.Msgbox(owner, "Данные расположения кабинета будут удалены. Продолжать?", new String[] { "Да", "Отмена" }) != 1)
			return;
		DiseaseRow selectedTableRow = (DiseaseRow) table.getSelectedTableRow();
		Location location = HospitalDao.findLocationByKey(selectedTableRow.getDate());
		// With no stored location there is nothing to clear, but the row is still refreshed below.
		if (location != null) {
			selectedTableRow.setStatus("");
			location.setLocationPlace(null);
			HospitalDao.saveLocation(location);
		}
		table.changeRowInTable(selectedTableRow);
		updateButtons();
	}

	private javax.swing.JButton clearButton;
	private javax.swing.JButton editButton;
	private PanelWithTable table;
}
