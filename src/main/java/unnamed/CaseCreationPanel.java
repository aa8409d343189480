/*
 * Shows a list of patients in a table and lets the user search, add, edit, delete and pick one,
 * passing navigation choices to an outside listener. Searches and refreshes go through
 * reloadPatients. It asks HospitalDao for a query and a row count, then hands them to a new
 * TableLoadWorker that fills patientTable and drives progressBar. Selection changes reach
 * updateButtonsState through SelectionChangeListener5, so edit and delete are enabled only while a
 * row is selected. Back, save, add and edit only send an integer code to the listener, so
 * setOwnerAndListener must run before those buttons are used.
 */
package unnamed;

import casehistory.entity.Person;
import casehistory.entity.forTable.PersonForTable;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.TableRow;

/**
 *	Панель создания случая заболевания
 */
public class CaseCreationPanel extends javax.swing.JPanel
{
	/**
	 *	Обработчик событий
	 */
	private InterformListener listener;
	/**
	 * Parent window for the delete confirmation dialog, set only by setOwnerAndListener.
	 */
	private Window owner;
	/**
	 * Background loader for the latest reload. It is replaced on each reload, and the instance
	 * made in the constructor lets cancelLoading and reloadPatients call cancel before any search
	 * has run.
	 */
	private TableLoadWorker worker;
	/**
	 * Tooltip for both the search field and the find button, describing the input forms the search
	 * accepts: initial letters or word beginnings of the name parts, optionally with the birth
	 * date written without separators.
	 */
	private final String searchHint =
			"<html>Введите первые буквы фамилии, имени, отчества<br/>"+
			" и дату рождения без разделителей. Например если вы<br/>"+
			" ищете Иванова Андрея Михайловича, 21.03.1989 г.р.,<br/>"+
			" то вы можете ввести такие варианты: 'иам21031989',<br/>"+
			" 'и', 'иа', 'иам', 'и а', 'иванов андрей', 'ива андр'</html>";

	/**
	 *	Конструктор
	 */
	public CaseCreationPanel()
	{
		// Created before anything else, so worker is never null when cancelLoading or
		// reloadPatients calls cancel.
		worker = new TableLoadWorker();

		// Must come before the table setup below, because initComponents is what creates
		// patientTable, searchField and findButton.
		initComponents();

		// Three columns with widths of 300, 150 and 450 pixels, matching the name, birth date and
		// address labels.
		patientTable.createTableModel(
				new String[]{"ФИО", "Дата рождения", "Адрес"},
				new Integer[]{300, 150, 450}
		);

		// Single selection keeps getSelectedTableRow pointing at one row, which edit, delete and
		// getSelectedPerson rely on.
		patientTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Each selection change re-runs updateButtonsState through this listener.
		patientTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener5(this));

		// Set here after initComponents, replacing the empty tooltip that initComponents gives
		// searchField.
		searchField.setToolTipText(searchHint);
		findButton.setToolTipText(searchHint);
	}

	/**
	 * Must be called before back, save, add or edit is clicked, because their handlers call
	 * listener.action without a null check.
	 */
	public void setOwnerAndListener(Window owner, InterformListener listener)
	{
		this.listener = listener;
		this.owner = owner;
	}

	/**
	 * Empties the search text, so reloadPatients falls back to the full person list.
	 */
	public void clearSearch()
	{
		searchField.setText("");
		reloadPatients();
	}

	/**
	 * Stops the loader started by the most recent reload.
	 */
	public void cancelLoading()
	{
		worker.cancel();
	}

	/**
	 * Chooses the query from the trimmed search text. Blank text, including text that is only
	 * spaces, loads all persons with the total count. Any other text uses the search query and the
	 * count of matches for that same trimmed text.
	 */
	private void reloadPatients()
	{
		String sql;
		int count = 0;

		if (searchField.getText().trim().isEmpty()) {
			sql = HospitalDao.personListQuery();
			count = HospitalDao.countPersons();
		}
		else {
			count = HospitalDao.countPersonsBySearch(searchField.getText().trim());
			sql = HospitalDao.personSearchQuery(searchField.getText().trim());
		}

		// The running load is cancelled before a new worker replaces it, so two loaders do not
		// write into the table at once.
		worker.cancel();
		worker.setMaxBatchSize(1000);
		worker = new TableLoadWorker(patientTable, sql);
		// The count chosen above is the progress bar's expected total.
		worker.setProgressBar(progressBar, count);
		worker.execute();
	}

	/**
	 * Replaces the matching row in place. The new record is not reloaded from storage.
	 */
	public void updateRow(TableRow record)
	{
		patientTable.changeRowInTable(record);
	}

	/**
	 * Adds the record to the table and moves the selection to it, which also triggers
	 * updateButtonsState.
	 */
	public void insertRow(TableRow record)
	{
		patientTable.insertToTableAndSelectNewRec(record);
	}

	/**
	 * A null person is ignored. Otherwise the row is found by wrapping the person in
	 * PersonForTable.
	 */
	public void selectPerson(Person person)
	{
		if (person == null) {
			return;
		}
		patientTable.setSelectedRow(new PersonForTable(person));
	}

	/**
	 * Returns null when nothing is selected. Otherwise it loads the Person by the selected row's
	 * id through HospitalDao, so callers get the stored entity rather than the table row.
	 */
	public Person getSelectedPerson()
	{
		if (patientTable.getSelectedTableRow() == null) {
			return null;
		}
		return HospitalDao.findPerson(patientTable.getSelectedTableRow().getId());
	}
	
	/**
	 * getSelectedRow returns -1 when no row is selected. Edit and delete are enabled or disabled
	 * together from that one check.
	 */
	public void updateButtonsState()
	{
		if (patientTable.getSelectedRow() == -1) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
		}
		else {
			editButton.setEnabled(true);
			deleteButton.setEnabled(true);
		}
	}

	/**
	 * Gives outside code access to the back button.
	 */
	public JButton getBackButton()
	{
		return backButton;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        stepLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        bottomSeparator = new javax.swing.JSeparator();
        backButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        searchField = new javax.swing.JTextField();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        findButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        patientTable = new ru.medsoftpro.util.table.PanelWithTable();
        progressBar = new javax.swing.JProgressBar();

        // Absolute layout: each component below is placed at a fixed pixel rectangle (x, y, width,
        // height), where -1 keeps the component's preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(0, 0, 102));
        titleLabel.setText("Создание случая заболевания");
        titleLabel.setName("LBL_TITLE"); // NOI18N
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 30));

        stepLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        stepLabel.setForeground(new java.awt.Color(0, 102, 153));
        stepLabel.setText("Выберите пациента, при отсутствии в списке введите данные");
        stepLabel.setName("LBL_STEP"); // NOI18N
        add(stepLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 700, 20));

        add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 78, 760, 10));

        add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 600, 760, 10));

        backButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        backButton.setText("<< Назад");
        backButton.setName("BTN_NEXT"); // NOI18N
        backButton.setPreferredSize(new java.awt.Dimension(150, 25));
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 610, 200, -1));

        saveButton.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        saveButton.setText("Сохранить");
        saveButton.setName("BTN_PREVIOUS"); // NOI18N
        saveButton.setPreferredSize(new java.awt.Dimension(150, 25));
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 610, 200, -1));

        searchField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        searchField.setToolTipText("");
        // Pressing Enter in the search field reloads the list, the same as clicking the find
        // button.
        searchField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchFieldActionPerformed(evt);
            }
        });
        add(searchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(399, 109, 270, -1));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/patient_delete.png"))); // NOI18N
        deleteButton.setToolTipText("Удалить");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 50, -1));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/patient_edit.png"))); // NOI18N
        editButton.setToolTipText("Редактировать");
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        add(editButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 90, 50, -1));

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/patient_add.png"))); // NOI18N
        addButton.setToolTipText("Добавить");
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        add(addButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 50, -1));

        findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/small_binoculars.png"))); // NOI18N
        findButton.setToolTipText("Найти");
        findButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findButtonActionPerformed(evt);
            }
        });
        add(findButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 108, 50, 23));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/refresh.png"))); // NOI18N
        refreshButton.setToolTipText("Найти");
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshButtonActionPerformed(evt);
            }
        });
        add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 108, 50, 23));
        add(patientTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 132, 760, 454));
        add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 588, 760, 10));
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Sends code 47 to the listener. The panel does no navigation itself.
	 */
	private void backButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_backButtonActionPerformed
	{//GEN-HEADEREND:event_backButtonActionPerformed
		listener.action(47);
	}//GEN-LAST:event_backButtonActionPerformed

	/**
	 * Sends code 49 to the listener. Nothing is saved in this panel.
	 */
	private void saveButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveButtonActionPerformed
	{//GEN-HEADEREND:event_saveButtonActionPerformed
		listener.action(49);
	}//GEN-LAST:event_saveButtonActionPerformed

	final void searchFieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_searchFieldActionPerformed
	{//GEN-HEADEREND:event_searchFieldActionPerformed
		reloadPatients();
	}//GEN-LAST:event_searchFieldActionPerformed

	/**
	 * Does nothing without a selection, and continues only when the dialog returns 1. The person
	 * is reloaded by id, marked deleted and saved through HospitalDao, then its row is removed
	 * from the table by matching a PersonForTable built from that person.
	 */
	final void deleteButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_deleteButtonActionPerformed
	{//GEN-HEADEREND:event_deleteButtonActionPerformed
		if (patientTable.getSelectedRow() == -1) {
			return;
		}
		int ret = SUtil.MsgboxQuestion(
				owner, "Запись будет удалена без возможности восстановления. Продолжать?", new String[] {"Да", "Отмена"}
		);
		if (ret != 1) {
			return;
		}
		final Person person = HospitalDao.findPerson(patientTable.getSelectedTableRow().getId());
		person.setDeleted(true);
		HospitalDao.savePerson(person);
		patientTable.deleteFromTable(new PersonForTable(person));
	}//GEN-LAST:event_deleteButtonActionPerformed

	/**
	 * Sends code 22 to the listener. The selected person can then be read through
	 * getSelectedPerson.
	 */
	final void editButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_editButtonActionPerformed
	{//GEN-HEADEREND:event_editButtonActionPerformed
		listener.action(22);
	}//GEN-LAST:event_editButtonActionPerformed

	/**
	 * Sends code 21 to the listener. The new record can later be shown through insertRow.
	 */
	final void addButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_addButtonActionPerformed
	{//GEN-HEADEREND:event_addButtonActionPerformed
		listener.action(21);
	}//GEN-LAST:event_addButtonActionPerformed

	final void findButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_findButtonActionPerformed
	{//GEN-HEADEREND:event_findButtonActionPerformed
		reloadPatients();
	}//GEN-LAST:event_findButtonActionPerformed

	/**
	 * Refresh clears the search text and reloads the full list through clearSearch.
	 */
	final void refreshButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_refreshButtonActionPerformed
	{//GEN-HEADEREND:event_refreshButtonActionPerformed
		clearSearch();
	}//GEN-LAST:event_refreshButtonActionPerformed
	// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JButton backButton;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton findButton;
    private javax.swing.JButton refreshButton;
    /**
     * Table panel filled by TableLoadWorker and updated directly by updateRow, insertRow and the
     * delete handler.
     */
    private ru.medsoftpro.util.table.PanelWithTable patientTable;
    /**
     * Shows loading progress against the count passed in reloadPatients.
     */
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JButton saveButton;
    private javax.swing.JTextField searchField;
    private javax.swing.JLabel stepLabel;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
}
