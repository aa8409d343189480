/*
 * Modal dialog for editing the final diagnosis of a CaseDisease: the main, outer-cause and
 * concomitant codes with their texts, plus the disease type, the result and the trauma type.
 * initComponents builds the widgets and gives each one a name, and ComponentsManager and
 * CaseFieldValidator find the widgets by those names. showForCase loads the entity into the
 * fields, marks missing required fields and shows the dialog, which blocks until it closes. Small
 * listener classes route button clicks back to the package-private on* methods. Afterwards the
 * caller reads isSaved to learn whether onSave validated the fields and copied them back into the
 * entity.
 */
package unnamed;

import casehistory.entity.CaseDisease;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SKodDTextField;
import ru.medsoftpro.util.SUtil;

public class DiagnosisDialog2 extends JDialog {

	public DiagnosisDialog2(Window owner) {
		// DOCUMENT_MODAL blocks input to the owner's window and its document hierarchy while this
		// dialog is showing, and setVisible(true) does not return until the dialog closes.
		super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
		this.saved = false;
		initComponents();
		this.setLocationRelativeTo(owner);
		// initManager runs after initComponents, so every named widget already exists when
		// ComponentsManager receives this dialog.
		initManager();
	}

	private void initManager() {
		this.components = new ComponentsManager(this);
	}

	/**
	 * Stores the entity first, because onSave later writes the field values back into this same
	 * object. Since the dialog is modal, setVisible(true) returns only after onSave or the window
	 * frame closes it, and at that point isSaved reports the outcome.
	 */
	public void showForCase(CaseDisease caseDisease) {
		this.caseDisease = caseDisease;
		this.patientLabel.setText(CaseHtmlFormatter
				.describeDiseasePerson(caseDisease));
		// The fields are filled before checkFields runs, so validation sees the loaded values
		// rather than empty widgets.
		components.fillFieldsFromEntity(caseDisease);
		checkFields();
		setVisible(true);
	}

	/**
	 * Marks missing fields when the dialog opens but shows no message box, unlike onSave. Borders
	 * are reset before a new validator runs, the same order onSave uses.
	 */
	private void checkFields() {
		CaseFieldValidator.resetBorders(this);
		CaseFieldValidator caseFieldValidator = new CaseFieldValidator(this,
				components);
		if (caseFieldValidator.hasRequiredFields())
			caseFieldValidator.highlightRequired(this);
	}

	/**
	 * Lays out every widget at fixed pixel positions. The setName strings are the keys that the
	 * validators and ComponentsManager use to look components up, so renaming a widget detaches it
	 * from validation or from data transfer.
	 */
	private void initComponents() {
		titleLabel = new JLabel();
		doneButton = new JButton();
		patientLabel = new JLabel();
		bottomSeparator = new JSeparator();
		topSeparator = new JSeparator();
		diagnosisPanel = new JPanel();
		mainDiagScroll = new JScrollPane();
		mainDiagArea = new JTextArea();
		mainCodeField = new SKodDTextField();
		editMainCodeButton = new JButton();
		outerCodeField = new SKodDTextField();
		editOuterCodeButton = new JButton();
		outerDiagScroll = new JScrollPane();
		outerDiagArea = new JTextArea();
		concomitantScroll = new JScrollPane();
		concomitantDiagArea = new JTextArea();
		concomitantCodeField = new SKodDTextField();
		editConcomitantCodeButton = new JButton();
		concomitantLabel = new JLabel();
		mainLabel = new JLabel();
		outerCauseLabel = new JLabel();
		traumaLabel = new JLabel();
		traumaCombo = new JComboBox<Object>();
		diseaseLabel = new JLabel();
		diseaseCombo = new JComboBox<Object>();
		resultLabel = new JLabel();
		exitusCombo = new JComboBox<Object>();
		clearTraumaButton = new JButton();
		// Value 2 is WindowConstants.DISPOSE_ON_CLOSE. Closing through the window frame disposes
		// the dialog without calling onSave, so saved stays false.
		setDefaultCloseOperation(2);
		setMinimumSize(new Dimension(785, 470));
		setResizable(false);
		getContentPane().setLayout(new AbsoluteLayout());
		titleLabel.setFont(new Font("Tahoma", 1, 18));
		titleLabel.setForeground(new Color(0, 0, 102));
		titleLabel.setText("Заключительный диагноз");
		titleLabel.setName("LBL_TITLE");
		getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, 620,
				30));
		doneButton.setFont(new Font("Tahoma", 0, 14));
		doneButton.setText("Готово");
		doneButton.setName("BTN_PREVIOUS");
		doneButton.setPreferredSize(new Dimension(150, 25));
		// The Готово button is the only path to onSave, through DoneListener2.
		doneButton.addActionListener(new DoneListener2(this));
		getContentPane().add(doneButton,
				new AbsoluteConstraints(510, 410, 260, -1));
		patientLabel.setBackground(new Color(250, 250, 250));
		patientLabel.setFont(new Font("Tahoma", 0, 13));
		patientLabel.setForeground(new Color(0, 0, 51));
		patientLabel
				.setText("<html><b>Пациент: </b>Образцов Пётр Сергеевич, 01.01.1980 г.р. (35 лет) <br> Примерный, Лесная 1 кв 1 <br><b>Лечащий врач: </b>Петрова Е.Н. <html>");
		patientLabel.setVerticalAlignment(1);
		// A light line border with 1-pixel vertical and 3-pixel horizontal padding keeps the HTML
		// text off the edge of the opaque label.
		patientLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createLineBorder(new Color(225, 225, 225)), BorderFactory
				.createEmptyBorder(1, 3, 1, 3)));
		patientLabel.setOpaque(true);
		getContentPane().add(patientLabel,
				new AbsoluteConstraints(10, 60, 630, 54));
		getContentPane().add(bottomSeparator,
				new AbsoluteConstraints(10, 400, 760, 10));
		getContentPane().add(topSeparator,
				new AbsoluteConstraints(10, 50, 760, 10));
		diagnosisPanel.setBorder(BorderFactory
				.createTitledBorder(null,
						"Заключительный диагноз", 0, 0,
						new Font("Tahoma", 1, 12)));
		diagnosisPanel.setLayout(new AbsoluteLayout());
		mainDiagScroll.setBorder(BorderFactory.createLineBorder(new Color(140,
				140, 140)));
		// Only this scroll pane is named, because CaseFieldValidator records SCROLL_DIAGNOSIS_CLIN
		// rather than the text area when the main diagnosis is empty.
		mainDiagScroll.setName("SCROLL_DIAGNOSIS_CLIN");
		mainDiagArea.setColumns(20);
		mainDiagArea.setFont(new Font("Tahoma", 0, 12));
		mainDiagArea.setLineWrap(true);
		mainDiagArea.setRows(5);
		mainDiagArea.setName("DIAGNOSIS_CLIN");
		mainDiagScroll.setViewportView(mainDiagArea);
		diagnosisPanel.add(mainDiagScroll, new AbsoluteConstraints(230, 20, 520,
				40));
		mainCodeField.setFont(new Font("Tahoma", 0, 12));
		mainCodeField.setMinimumSize(new Dimension(76, 21));
		mainCodeField.setName("KOD_DIAGNOSIS_CLIN");
		// In AbsoluteConstraints a width or height of -1 means the component's preferred size is
		// used.
		diagnosisPanel.add(mainCodeField, new AbsoluteConstraints(130, 20, 70, -1));
		editMainCodeButton.setIcon(new ImageIcon(getClass().getResource(
				"/resources/image/edit_16.png")));
		// Each edit button has its own listener, which calls the matching on*CodeEdit method, and
		// that method passes its own code field to DiagnosisPicker.
		editMainCodeButton.addActionListener(new MainCodeEditListener(this));
		diagnosisPanel.add(editMainCodeButton, new AbsoluteConstraints(200, 19,
				23, 23));
		outerCodeField.setFont(new Font("Tahoma", 0, 12));
		outerCodeField.setMinimumSize(new Dimension(76, 21));
		outerCodeField.setName("KOD_DIAGNOSIS_OUTER");
		diagnosisPanel.add(outerCodeField, new AbsoluteConstraints(130, 70, 70,-1));
		editOuterCodeButton.setIcon(new ImageIcon(getClass().getResource(
				"/resources/image/edit_16.png")));
		editOuterCodeButton.addActionListener(new OuterCodeEditListener(this));
		diagnosisPanel.add(editOuterCodeButton, new AbsoluteConstraints(200,
				69, 23, 23));
		outerDiagArea.setColumns(20);
		outerDiagArea.setFont(new Font("Tahoma", 0, 12));
		outerDiagArea.setLineWrap(true);
		outerDiagArea.setRows(5);
		outerDiagArea.setName("DIAGNOSIS_OUTER");
		outerDiagScroll.setViewportView(outerDiagArea);
		diagnosisPanel.add(outerDiagScroll, new AbsoluteConstraints(230, 70,
				520, 40));
		concomitantDiagArea.setColumns(20);
		concomitantDiagArea.setFont(new Font("Tahoma", 0, 12));
		concomitantDiagArea.setLineWrap(true);
		concomitantDiagArea.setRows(5);
		concomitantDiagArea.setName("DIAGNOSIS_CONCOMITANT");
		concomitantScroll.setViewportView(concomitantDiagArea);
		diagnosisPanel.add(concomitantScroll, new AbsoluteConstraints(230, 120,
				520, 40));
		concomitantCodeField.setFont(new Font("Tahoma", 0, 12));
		concomitantCodeField.setMinimumSize(new Dimension(76, 21));
		concomitantCodeField.setName("KOD_DIAGNOSIS_CONCOMITANT");
		diagnosisPanel.add(concomitantCodeField, new AbsoluteConstraints(130,
				120, 70, -1));
		editConcomitantCodeButton.setIcon(new ImageIcon(getClass().getResource(
				"/resources/image/edit_16.png")));
		editConcomitantCodeButton
				.addActionListener(new ConcomitantCodeEditListener(this));
		diagnosisPanel.add(editConcomitantCodeButton, new AbsoluteConstraints(
				200, 119, 23, 23));
		concomitantLabel.setFont(new Font("Tahoma", 0, 12));
		concomitantLabel.setText("Сопутствующий");
		diagnosisPanel.add(concomitantLabel, new AbsoluteConstraints(10, 120,
				130, 20));
		mainLabel.setFont(new Font("Tahoma", 0, 12));
		mainLabel.setText("Основной");
		diagnosisPanel.add(mainLabel, new AbsoluteConstraints(10, 20, 130, 20));
		outerCauseLabel.setFont(new Font("Tahoma", 0, 12));
		outerCauseLabel.setText("Внешняя причина");
		diagnosisPanel.add(outerCauseLabel, new AbsoluteConstraints(10, 70, 130,
				20));
		getContentPane().add(diagnosisPanel,
				new AbsoluteConstraints(10, 170, 760, 170));
		traumaLabel.setFont(new Font("Tahoma", 0, 12));
		traumaLabel.setText("Травма");
		getContentPane().add(traumaLabel, new AbsoluteConstraints(470, 360, 60,
				20));
		traumaCombo.setFont(new Font("Tahoma", 0, 12));
		// TRAUMA is not among the fields CaseFieldValidator requires, and clearTraumaButton can
		// empty it, so the trauma type is optional.
		traumaCombo.setModel(new DefaultComboBoxModel<String>(new String[] {
				"1. производственная", "2. транспортная", "2.1 ДТП",
				"3. спортивная", "4. уличная", "5. сельскохозяйственная",
				"6. прочая" }));
		traumaCombo.setName("TRAUMA");
		getContentPane().add(traumaCombo,
				new AbsoluteConstraints(530, 360, 210, -1));
		diseaseLabel.setFont(new Font("Tahoma", 0, 12));
		diseaseLabel.setText("Заболевание");
		getContentPane().add(diseaseLabel, new AbsoluteConstraints(10, 360, 80,
				20));
		diseaseCombo.setFont(new Font("Tahoma", 0, 12));
		diseaseCombo.setModel(new DefaultComboBoxModel<String>(new String[] {
				"1. острое",
				"2. впервые в жизни установленное хроническое",
				"3. ранее установленное хроническое", "4. здоров" }));
		// The name DIASEASE must match the key CaseFieldValidator reads character for character,
		// or the disease-type check will not find this combo.
		diseaseCombo.setName("DIASEASE");
		getContentPane().add(diseaseCombo,
				new AbsoluteConstraints(100, 360, 340, -1));
		resultLabel.setFont(new Font("Tahoma", 0, 12));
		resultLabel.setText("Результат");
		getContentPane().add(resultLabel,
				new AbsoluteConstraints(10, 130, 70, 20));
		exitusCombo.setFont(new Font("Tahoma", 0, 12));
		exitusCombo
				.setModel(new DefaultComboBoxModel<String>(new String[] {
						"1. выздоровление", "2. без изменения",
						"3. улучшение", "4. ухудшение",
						"5. летальный исход",
						"6. дано направление на госпитализацию",
						"7. из них: по экстренным показаниям",
						"8. в дневной стационар", "9. на обследование",
						"10. на консультацию",
						"11. на санаторно-курортное лечение", "12. здоров",
						"13. закрыт в связи с неявкой" }));
		exitusCombo.setName("EXITUS_CLIN");
		getContentPane().add(exitusCombo,
				new AbsoluteConstraints(80, 130, 280, -1));
		clearTraumaButton.setIcon(new ImageIcon(getClass().getResource(
				"/resources/image/edit-clear_16.png")));
		clearTraumaButton.setPreferredSize(new Dimension(23, 23));
		clearTraumaButton.addActionListener(new TraumaClearListener(this));
		getContentPane().add(clearTraumaButton,
				new AbsoluteConstraints(740, 359, -1, -1));
		// pack runs after all widgets are added. The 785x470 minimum size and setResizable(false)
		// keep the fixed layout from being squeezed.
		pack();
	}

	/**
	 * Validation runs before anything is copied. If a required field is missing, caseDisease stays
	 * untouched and the dialog stays open, a message box lists every missing field, and those
	 * fields are marked. If nothing is missing, the fields are copied into the CaseDisease given
	 * to showForCase, saved is set, and dispose closes the dialog, which lets showForCase's
	 * setVisible call return.
	 */
	final void onSave(ActionEvent actionEvent) {
		CaseFieldValidator.resetBorders(this);
		CaseFieldValidator caseFieldValidator = new CaseFieldValidator(this,
				components);
		if (caseFieldValidator.hasRequiredFields()) {
			SUtil.Msgbox(this, caseFieldValidator.getAllText());
			caseFieldValidator.highlightRequired(this);
			return;
		}
		components.fillEntityFromFields(caseDisease);
		saved = true;
		dispose();
	}

	private void onFieldChosen() {
	}

	/**
	 * onFieldChosen runs only when pickDiagnosis returns true. The picker receives the main code
	 * field itself rather than its text.
	 */
	final void onMainCodeEdit(ActionEvent actionEvent) {
		if (DiagnosisPicker
				.pickDiagnosis(this, mainCodeField))
			onFieldChosen();
	}

	/**
	 * Same flow as onMainCodeEdit, but for the outer-cause code field.
	 */
	final void onOuterCodeEdit(ActionEvent actionEvent) {
		if (DiagnosisPicker
				.pickDiagnosis(this, outerCodeField))
			onFieldChosen();
	}

	/**
	 * Same flow as onMainCodeEdit, but for the concomitant code field.
	 */
	final void onConcomitantCodeEdit(ActionEvent actionEvent) {
		if (DiagnosisPicker.pickDiagnosis(
				this, concomitantCodeField))
			onFieldChosen();
	}

	/**
	 * Selecting null leaves the trauma combo with no selected item, so no trauma type is chosen.
	 */
	final void onTraumaClear(ActionEvent actionEvent) {
		traumaCombo.setSelectedItem(null);
	}

	/**
	 * False until onSave passes validation. It stays false if the dialog is closed through the
	 * window frame.
	 */
	public boolean isSaved() {
		return saved;
	}

	/**
	 * Returns the object passed to showForCase, which onSave modifies in place. It is null if
	 * showForCase was never called.
	 */
	public CaseDisease getCaseDisease() {
		return caseDisease;
	}

	private CaseDisease caseDisease;
	private ComponentsManager components;
	private boolean saved;
	private JButton clearTraumaButton;
	private JButton editConcomitantCodeButton;
	private JButton editMainCodeButton;
	private JButton editOuterCodeButton;
	private JButton doneButton;
	private JComboBox diseaseCombo;
	private JComboBox exitusCombo;
	private JComboBox traumaCombo;
	private JLabel concomitantLabel;
	private JLabel mainLabel;
	private JLabel outerCauseLabel;
	private JScrollPane mainDiagScroll;
	private JScrollPane outerDiagScroll;
	private JScrollPane concomitantScroll;
	private JSeparator bottomSeparator;
	private JSeparator topSeparator;
	private JLabel traumaLabel;
	private JLabel diseaseLabel;
	private JLabel resultLabel;
	private JLabel patientLabel;
	private JLabel titleLabel;
	private JPanel diagnosisPanel;
	private JTextArea concomitantDiagArea;
	private JTextArea mainDiagArea;
	private JTextArea outerDiagArea;
	private SKodDTextField concomitantCodeField;
	private SKodDTextField mainCodeField;
	private SKodDTextField outerCodeField;
}
