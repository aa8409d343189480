/*
 * Shows one patient's outpatient card: a header with the patient's details and card number, plus
 * two tabs, one for the patient's disease cases and one for final diagnoses. setAppearance or
 * setPerson sets the current person, and setPerson calls refreshLists, which cancels the running
 * background loaders and starts new TableLoadWorker instances that fill both tables from
 * HospitalDao queries, each with a progress bar sized by a matching count query. Selecting a case
 * row (via CaseSelectionListener) shows that case's timeline in the edit panel. updateButtons
 * recomputes the enabled buttons from the person, the hasCase flag and the selection. Button
 * clicks go through small listener classes back into onEditPatient, onSearchPatient and onPrint.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.editPanel.EditPanel;
import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.table.PanelWithTable;

/**
 * История болезни: панель с двумя вкладками — случаи заболевания пациента
 * и лист заключительных диагнозов.
 */
public class CaseHistoryPanel2 extends JPanel implements EventHandler {
    
    private final ComponentsManager componentsManager;
    private boolean updating;
    private final InterformListener interformListener;
    private boolean pendingRefresh = false;
    /**
     * Fills casesTable, not the diagnoses table; refreshLists cancels it and replaces it with a
     * new worker on each refresh.
     */
    private TableLoadWorker diagnosisLoader;
    /**
     * Fills diagnosesTable; refreshLists replaces it the same way as diagnosisLoader.
     */
    private TableLoadWorker listLoader;
    private boolean constructing; // признак, что форма ещё не до конца сконструирована, и обновлять списки не следует
    private Person person;

    /**
     * True only after setAppearance receives a non-null appearance; while true, the patient search
     * button stays disabled.
     */
    private boolean hasCase;
    private java.awt.Window window;

    /**
     * initComponents must run first so the tables exist before their models are created. The flag
     * set next makes refreshLists return at once until construction ends.
     */
    public CaseHistoryPanel2(java.awt.Window window, InterformListener interformListener) {
        initComponents();
        this.window = window;
        this.constructing = true;
        this.interformListener = interformListener;
        componentsManager = new ComponentsManager(this);
        casesTable.createTableModel(
                new String[]{"Дата", "Диагноз", "Статус", "Врач"},
                new Integer[]{70, 110, 100, 120});
        // Each change of the case selection reloads the timeline and updates the buttons; single
        // selection means getSelectedTableRow always refers to one case.
        casesTable.getTable().getSelectionModel().addListSelectionListener(new CaseSelectionListener(this));
        casesTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        diagnosesTable.createTableModel(
                new String[]{"Дата установления", "Диагноз", "Впервые", "При профоосмотре", "Врач"},
                new Integer[]{140, 560, 70, 110, 120});
        diagnosesTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                
        // Placeholder workers with no query, so refreshLists and setAppearance can call cancel()
        // before any real load has started.
        diagnosisLoader = new TableLoadWorker();
        listLoader = new TableLoadWorker();
        
        this.constructing = false;
    }

    @Override
    public void handle(Object obj) {
    }

    /**
     * Starts with every button enabled, then switches some off. Edit needs a person, patient
     * search is off while a case is set, and print needs a selected case row. Example: a person
     * chosen by search with no row selected gives edit on, search on, print off.
     */
    public void updateButtons() {
        patientButton.setEnabled(true);
        editButton.setEnabled(true);
        printButton.setEnabled(true);

        if (person == null) {
            editButton.setEnabled(false);
        }

        if (hasCase) {
            patientButton.setEnabled(false);
        }
        
        if (casesTable.getSelectedTableRow() == null) {
            printButton.setEnabled(false);
        }
    }

    /**
     * Always returns to the first tab. A null appearance clears the person, header and both
     * tables. Otherwise the person comes from the appearance's case disease, and
     * appearance.getCaseDisease() must not be null.
     */
    public void setAppearance(Appearance appearance) {
        // подготовить таб
        tabs.setSelectedIndex(0);
        if (appearance == null) {
            person = null;
            patientInfo.setHtml("");
            titleLabel.setText("Амбулаторная карта");
            //Подготовить списки
            diagnosisLoader.cancel();
            listLoader.cancel();
            casesTable.clearTable();
            diagnosesTable.clearTable();
            hasCase = false;
        } else {
            //Наполнить пациентом и выполнить общее наполнение форм
            hasCase = true;
            person = appearance.getCaseDisease().getPerson();
            // setPerson also refreshes both lists and the buttons; the updateButtons call below
            // then runs a second time with hasCase already true.
            setPerson(person);
        }
        updateButtons();
        updating = false;
    }

    public boolean hasCase() {
        return hasCase;
    }

    /**
     * Fetches the case from HospitalDao by the selected row's id on every call; returns null when
     * no row is selected.
     */
    public CaseDisease getSelectedDisease() {
        if (casesTable.getSelectedTableRow() != null) {
            return HospitalDao.findCaseDisease(casesTable.getSelectedTableRow().getId());
        } else {
            return null;
        }
    }

    /**
     * person must not be null, because its card number is read directly. The title shows the card
     * number only when getNumberCard is non-null.
     */
    public void setPerson(Person person) {
        this.person = person;
        patientInfo.setHtml(CaseHtmlFormatter.describePerson(person));
        if (person.getNumberCard() != null) {
            titleLabel.setText("Амбулаторная карта №" + person.getNumberCard());
        } else {
            titleLabel.setText("Амбулаторная карта");
        }
        refreshLists();
        updateButtons();        
    }

    /**
     * Each list gets its count first (the progress bar maximum), then its query. The old worker is
     * cancelled before a new one is created and started. The two loads run independently in the
     * background.
     */
    public void refreshLists() {
        
        if (constructing) return;
                
        // запустить обновления
        String innerSql;
        int taskCount;
        
        // загрузка случаев заболевания
        taskCount = HospitalDao.countCaseDiseasesForPerson(person);
        innerSql = HospitalDao.caseDiseaseCardQuery(person);
        
        diagnosisLoader.cancel();
        diagnosisLoader = new TableLoadWorker(casesTable, innerSql);
        diagnosisLoader.setProgressBar(this.casesProgress, taskCount);
        diagnosisLoader.execute();
        
        // загрузка заключительных диагнозов
        taskCount = HospitalDao.countFinalDiseases(person);
        innerSql = HospitalDao.finalDiseaseQuery(person);
        
        listLoader.cancel();
        listLoader = new TableLoadWorker(diagnosesTable, innerSql);
        listLoader.setProgressBar(this.diagnosesProgress, taskCount);
        listLoader.execute();
        
    }

    /**
     * Этот метод вызывается из конструктора для инициализации формы.
     */
    @SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        popupCopy = new ru.medsoftpro.util.PopupCopy();
        editButton = new JButton();
        titleLabel = new JLabel();
        tabs = new JTabbedPane();
        casesTab = new JPanel();
        casesTable = new ru.medsoftpro.util.table.PanelWithTable();
        casesProgress = new JProgressBar();
        printButton = new JButton();
        editPanel = new EditPanel();
        diagnosesTab = new JPanel();
        diagnosesTable = new ru.medsoftpro.util.table.PanelWithTable();
        diagnosesProgress = new JProgressBar();
        patientInfo = new HtmlTextPanel();
        patientButton = new JButton();

        setComponentPopupMenu(popupCopy);
        setMinimumSize(new Dimension(1005, 680));
        setPreferredSize(new Dimension(1005, 680));
        // With AbsoluteLayout, every child is placed by fixed x, y, width, height constraints, so
        // moving or resizing a component means editing these numbers.
        setLayout(new AbsoluteLayout());

        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit.png"))); // NOI18N
        editButton.setToolTipText("Редактировать");
        editButton.addActionListener(new EditPatientListener(this));
        add(editButton, new AbsoluteConstraints(621, 79, 40, 40));

        titleLabel.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        titleLabel.setForeground(new Color(0, 51, 102));
        titleLabel.setText("Амбулаторная карта");
        add(titleLabel, new AbsoluteConstraints(10, 10, 360, 20));

        tabs.setFont(new Font("Tahoma", 0, 12)); // NOI18N

        casesTab.setLayout(new AbsoluteLayout());
        // The case table takes the left 360 pixels. The edit panel starts at x=380 and, at 560
        // wide, ends at 940, where the print button sits.
        casesTab.add(casesTable, new AbsoluteConstraints(10, 10, 360, 476));
        casesTab.add(casesProgress, new AbsoluteConstraints(10, 488, 360, 10));

        printButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/print.png"))); // NOI18N
        printButton.addActionListener(new PrintListener(this));
        casesTab.add(printButton, new AbsoluteConstraints(940, 28, 40, 40));
        casesTab.add(editPanel, new AbsoluteConstraints(380, 10, 560, 480));

        tabs.addTab("Случаи заболевания", casesTab);

        diagnosesTab.setLayout(new AbsoluteLayout());
        diagnosesTab.add(diagnosesTable, new AbsoluteConstraints(10, 10, 965, 476));
        diagnosesTab.add(diagnosesProgress, new AbsoluteConstraints(10, 488, 970, 10));

        tabs.addTab("Лист заключительных диагнозов", diagnosesTab);

        // The tabs start at y=140, below the header row: patient info spans y 40–120 and the two
        // buttons y 39–119.
        add(tabs, new AbsoluteConstraints(10, 140, 990, 530));
        add(patientInfo, new AbsoluteConstraints(10, 40, 610, 80));

        patientButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/patient_32.png"))); // NOI18N
        patientButton.setToolTipText("Выбрать пациента");
        patientButton.addActionListener(new SearchPatientListener(this));
        add(patientButton, new AbsoluteConstraints(621, 39, 40, 40));
    }//GEN-END:initComponents

    /**
     * Runs only when edit is enabled, that is, when person is non-null. Data warnings are
     * highlighted on the form before the person is shown. The header is rebuilt from person after
     * showPerson returns.
     */
    void onEditPatient(ActionEvent evt) {                                       
        PersonDialog formPerson = new PersonDialog(window);
        new PersonDataWarnings(person).highlightAll(formPerson.getForm());
        formPerson.showPerson(person);
        patientInfo.setHtml(CaseHtmlFormatter.describePerson(person));        
    }    
    
    /**
     * The search dialog is document-modal, so open() blocks until it closes. Only a confirmed
     * choice replaces the person; hasCase is not changed here.
     */
    final void onSearchPatient(ActionEvent evt) {                                       
        PatientSearchDialog wndPatientSearch = new PatientSearchDialog(window);
        wndPatientSearch.open();
        if (wndPatientSearch.isConfirmed()) {
            // установить выбранную карту
            setPerson(wndPatientSearch.getSelectedPerson());
        }
    }                                      
                                              

    /**
     * The edit panel's HTML is wrapped in html tags before it is passed to the print form.
     */
    final void onPrint(ActionEvent evt) {                                       
        NotePrintForm printForm = new NotePrintForm(window);
        printForm.setNote("<html>"+editPanel.getHtmlText()+"</html>");
        printForm.show();
    }
    
    // <editor-fold defaultstate="collapsed" desc="Variables declaration">//GEN-BEGIN:variables
    private JProgressBar casesProgress;
    /**
     * Package-private because CaseSelectionListener reads the selected row directly.
     */
    PanelWithTable casesTable;
    private JPanel casesTab;
    private JProgressBar diagnosesProgress;
    private PanelWithTable diagnosesTable;
    private JPanel diagnosesTab;
    private JButton editButton;
    private HtmlTextPanel patientInfo;
    private JButton patientButton;
    private ru.medsoftpro.util.PopupCopy popupCopy;
    private JButton printButton;
    private JTabbedPane tabs;
    private JLabel titleLabel;
    /**
     * Package-private so CaseSelectionListener can write the selected case's timeline into it.
     */
    EditPanel editPanel;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>
 
}
