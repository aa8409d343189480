/*
 * Modal Swing dialog that takes a dispensary case off follow-up. It shows a Dispensary's patient,
 * launch date, non-deleted visits and diagnosis, and the user can edit the diagnosis, set its code
 * and pick a removal reason. A caller builds the dialog and then calls setDispensary, which fills
 * the fields and blocks in setVisible until the dialog is disposed; afterwards isSaved and
 * getDispensary report the outcome. The edit and done buttons reach the dialog through
 * DiagnosisEditListener and DoneListener. saveAndClose checks required fields by component name
 * with DiagnosisValidator before it writes anything back.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class DiagnosisDialog extends JDialog {

    /**
     * Case being edited: null until setDispensary runs, and saveAndClose writes into this same
     * object rather than a copy it makes itself.
     */
    private Dispensary dispensary;

    /**
     * Set to true only after saveDispensary returns normally. It stays false if validation fails,
     * if the save throws, or if the window is closed from its title bar.
     */
    private boolean saved = false;
    private JButton editDiagnosisButton;
    private JButton doneButton;
    private JComboBox caseRelieveCombo;
    private JScrollPane diagnosisScroll;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JLabel caseRelieveLabel;
    private JLabel launchDateLabel;
    private JLabel visitsLabel;
    private JLabel diagnosisLabel;
    private JLabel patientInfoLabel;
    private JLabel titleLabel;
    private PanelWithTable visitsTablePanel;
    private JTextField launchDateField;
    private JTextArea diagnosisArea;
    private SKodDTextField diagnosisCodeField;

    public DiagnosisDialog(Window owner) {
        // Document-modal, so while it is open it blocks input to the other windows of the owner's
        // document and setVisible(true) does not return until it closes.
        super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(owner);
        // Must follow initComponents, because the panel only exists from then on; it builds one
        // column headed with a date label, 200 pixels wide.
        visitsTablePanel.createTableModel(new String[]{"Дата"}, new Integer[]{200});
    }

    /**
     * Precondition: dispensary is non-null, or the first getter call throws. A null diagnosis,
     * code or launch date leaves that field empty, as initComponents built it. Callers read
     * isSaved only after this method returns, because the modal setVisible at the end blocks until
     * the dialog is gone.
     */
    public void setDispensary(Dispensary dispensary) {
        this.dispensary = dispensary;
        if (dispensary.getDiagnosis() != null) diagnosisArea.setText(dispensary.getDiagnosis());
        if (dispensary.getKodDiagnosis() != null) diagnosisCodeField.setText(dispensary.getKodDiagnosis());
        visitsTablePanel.updateTable(getDiseaseList());
        // MEDIUM style in the default locale, so the text shown depends on the machine's locale
        // settings.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        if (dispensary.getDateLaunch() != null) launchDateField.setText(df.format(dispensary.getDateLaunch()));
        // Replaces the sample HTML set in initComponents before the dialog is shown.
        patientInfoLabel.setText(CaseHtmlFormatter.describePerson(dispensary.getPerson()));
        setVisible(true);
    }

    // Visits of the dispensary case that are not marked as deleted.
    private List getDiseaseList() {
        List list = new ArrayList();
        for (CaseDisease disease : (List<CaseDisease>) dispensary.getListCaseDisease()) {
            // A null deleted flag counts as not deleted, so only entries whose flag is exactly
            // true are left out.
            if (disease.isDeleted() == null || !disease.isDeleted()) {
                list.add(disease);
            }
        }
        return list;
    }

    public Dispensary getDispensary() {
        return dispensary;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * Lays out components at fixed pixel positions: each AbsoluteConstraints is x, y, width,
     * height, and -1 means the component's preferred size. The names given with setName are how
     * the validator finds components, so renaming one breaks its required-field check.
     */
    private void initComponents() {
        diagnosisScroll = new JScrollPane();
        diagnosisArea = new JTextArea();
        diagnosisCodeField = new SKodDTextField();
        editDiagnosisButton = new JButton();
        titleLabel = new JLabel();
        topSeparator = new JSeparator();
        patientInfoLabel = new JLabel();
        launchDateLabel = new JLabel();
        bottomSeparator = new JSeparator();
        doneButton = new JButton();
        launchDateField = new JTextField();
        visitsLabel = new JLabel();
        visitsTablePanel = new PanelWithTable();
        diagnosisLabel = new JLabel();
        caseRelieveCombo = new JComboBox();
        caseRelieveLabel = new JLabel();

        // Closing from the title bar disposes without saving, which ends the blocking setVisible
        // call with saved still false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(855, 330));
        setPreferredSize(new Dimension(855, 330));
        getContentPane().setLayout(new AbsoluteLayout());

        diagnosisScroll.setBorder(BorderFactory.createLineBorder(new Color(140, 140, 140)));
        // The validator reports an empty diagnosis under this scroll pane name rather than under
        // the text area's name.
        diagnosisScroll.setName("SCROLL_DIAGNOSIS_CLIN");

        diagnosisArea.setColumns(20);
        diagnosisArea.setFont(new Font("Tahoma", 0, 12));
        diagnosisArea.setLineWrap(true);
        diagnosisArea.setRows(5);
        diagnosisArea.setName("DIAGNOSIS_CLIN");
        diagnosisScroll.setViewportView(diagnosisArea);

        getContentPane().add(diagnosisScroll, new AbsoluteConstraints(180, 150, 510, 50));

        diagnosisCodeField.setFont(new Font("Tahoma", 0, 12));
        diagnosisCodeField.setMinimumSize(new Dimension(76, 21));
        diagnosisCodeField.setName("KOD_DIAGNOSIS_CLIN");
        getContentPane().add(diagnosisCodeField, new AbsoluteConstraints(70, 150, 70, -1));

        // The icon is read from the classpath; if the resource is missing, getResource yields null
        // and building the dialog fails.
        editDiagnosisButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_16.png")));
        // Clicks go through DiagnosisEditListener to openDiagnosisCodePicker.
        editDiagnosisButton.addActionListener(new DiagnosisEditListener(this));
        getContentPane().add(editDiagnosisButton, new AbsoluteConstraints(140, 149, 23, 23));

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 16));
        titleLabel.setForeground(new Color(0, 0, 102));
        titleLabel.setText("Снятие с диспансерного учета");
        titleLabel.setName("LBL_TITLE");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, 620, 30));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 250, 820, 10));

        patientInfoLabel.setBackground(new Color(250, 250, 250));
        patientInfoLabel.setFont(new Font("Tahoma", 0, 13));
        patientInfoLabel.setForeground(new Color(0, 0, 51));
        patientInfoLabel.setText("<html><b>Пациент: </b>Иванов Иван Иванович, 01.01.1980 г.р. (35 лет) <br> Город, Улица 1 кв 1 <br><b>Лечащий врач: </b>Петрова П.П. <html>");
        patientInfoLabel.setVerticalAlignment(SwingConstants.TOP);
        patientInfoLabel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(225, 225, 225)),
                BorderFactory.createEmptyBorder(1, 3, 1, 3)));
        patientInfoLabel.setOpaque(true);
        getContentPane().add(patientInfoLabel, new AbsoluteConstraints(10, 50, 680, 54));

        launchDateLabel.setFont(new Font("Tahoma", 0, 12));
        launchDateLabel.setText("Дата постановки на учет");
        getContentPane().add(launchDateLabel, new AbsoluteConstraints(10, 110, 160, 20));
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 40, 820, 10));

        doneButton.setFont(new Font("Tahoma", 0, 12));
        doneButton.setText("Готово");

        // Clicks go through DoneListener to saveAndClose.
        doneButton.addActionListener(new DoneListener(this));
        getContentPane().add(doneButton, new AbsoluteConstraints(590, 260, 240, -1));

        // Read-only: it only displays the launch date set by setDispensary, and saveAndClose never
        // reads it back.
        launchDateField.setEditable(false);
        launchDateField.setBackground(new Color(254, 254, 254));
        launchDateField.setFont(new Font("Tahoma", 0, 12));
        getContentPane().add(launchDateField, new AbsoluteConstraints(160, 110, 110, -1));

        visitsLabel.setFont(new Font("Tahoma", 0, 12));
        visitsLabel.setText("Посещения");
        getContentPane().add(visitsLabel, new AbsoluteConstraints(720, 50, 70, 20));

        getContentPane().add(visitsTablePanel, new AbsoluteConstraints(720, 70, 110, 170));

        diagnosisLabel.setFont(new Font("Tahoma", 0, 12));
        diagnosisLabel.setText("Диагноз");
        getContentPane().add(diagnosisLabel, new AbsoluteConstraints(10, 150, 70, 20));

        caseRelieveCombo.setFont(new Font("Tahoma", 0, 12));
        // Order matters: saveAndClose stores the selected index, not the text, so choosing the
        // fourth item, смерть, stores 3. This model starts with the first item selected, so the
        // index is 0 unless the user changes it. Reordering or inserting items changes what every
        // stored index refers to.
        caseRelieveCombo.setModel(new DefaultComboBoxModel(new String[]{"выздоровление",
                "смена места жительства",
                "перевод",
                "смерть",
                "прочее"}));
        caseRelieveCombo.setName("CASE_RELIEVE");
        caseRelieveCombo.setPreferredSize(new Dimension(200, 21));
        getContentPane().add(caseRelieveCombo, new AbsoluteConstraints(160, 220, 410, -1));

        caseRelieveLabel.setFont(new Font("Tahoma", 0, 12));
        caseRelieveLabel.setText("Причина снятия с учета");
        caseRelieveLabel.setName("LBL_CASE_RELIEVE");
        getContentPane().add(caseRelieveLabel, new AbsoluteConstraints(10, 220, -1, 20));

        // Sizes the window to the preferred 855 by 330 set above.
        pack();
    }

    /**
     * The event is unused; the picker receives the code field itself so that it can write the
     * chosen code into it.
     */
    void openDiagnosisCodePicker(ActionEvent aEvent) {
        DiagnosisPicker.pickDiagnosis( this,  diagnosisCodeField);
    }

    /**
     * Runs in a fixed order: reset, validate, copy fields into the case, save, and only then mark
     * saved and dispose. A failed check returns early, so the case object is left untouched and
     * the dialog stays open for correction.
     */
    final void saveAndClose(ActionEvent e) {
        // Runs before a new validator is built, so each click on the done button starts again from
        // reset borders.
        DiagnosisValidator.resetBorders(this);
        // The validator checks every field in its constructor, so its result is ready as soon as
        // it is built.
        DiagnosisValidator validator = new DiagnosisValidator(this, new ComponentsManager(this));
        if (validator.hasRequiredFields()) {
            SUtil.Msgbox(this, validator.getAllText());
            validator.highlightRequired(this);
            return;
        }
        // The code field's text is stored as typed or as filled in by the picker, with no further
        // parsing.
        dispensary.setDiagnosis(diagnosisArea.getText());
        dispensary.setKodDiagnosis(diagnosisCodeField.getText());
        // The removal date is the moment of saving, not a value the user chooses.
        dispensary.setDateRelieve(new Date());
        dispensary.setCaseRelieve(caseRelieveCombo.getSelectedIndex());

        // If this throws, the steps below are skipped, so saved stays false and the dialog stays
        // open.
        HospitalDao.saveDispensary(dispensary);
        saved = true;
        dispose();
    }
}
