/*
 * Swing form panel for one disease case's referral document. load writes defaults from the case
 * and from the logged-in doctor's cabinet into components found by their setName keys, then
 * restores a previously saved panel state. getValues and getUnderlines turn the current component
 * contents into string-keyed maps, and refresh saves the panel state back under the same key load
 * restores from. The purpose combo drives both which inputs updateVisibility shows and which
 * purpose-specific keys getValues emits. The constructor must run first, and load must run before
 * getValues or refresh, because caseDisease is assigned only in load.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;
import casehistory.entity.wards.Doctor;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SOptionPane;

public class DirectionPanel extends javax.swing.JPanel implements DocumentForm {

	/**
	 * Reports the modified flag as it stands; only load clears it and refresh does not, so after a
	 * save the panel still reports a refresh as needed until the next load.
	 */
	@Override
	public boolean isRefreshNeeded() {
		return this.modified;
	}

	/**
	 * Maps the purpose index to a fixed visibility set. Index 0 shows the free text field plus the
	 * goal label, goal combo and its change link; indexes 1 and 4 show only the free text field;
	 * index 2 shows only the lab and instrumental labels and scroll areas; index 3 hides all
	 * eight. Any other index, such as -1 with no selection, leaves visibility untouched. The lab
	 * and goal widgets share one row in the absolute layout (labLabel and goalLabel both sit at x
	 * 30, y 250), so the two groups must never be visible together.
	 */
	private void updateVisibility() {
		switch (this.purposeCombo.getSelectedIndex()) {
		case 0:
			this.labLabel.setVisible(false);
			this.instrLabel.setVisible(false);
			this.labScroll.setVisible(false);
			this.instrScroll.setVisible(false);
			this.goalTextField.setVisible(true);
			this.goalLabel.setVisible(true);
			this.goalCombo.setVisible(true);
			this.goalChangeLink.setVisible(true);
			break;
		case 1:
			this.labLabel.setVisible(false);
			this.instrLabel.setVisible(false);
			this.labScroll.setVisible(false);
			this.instrScroll.setVisible(false);
			this.goalTextField.setVisible(true);
			this.goalLabel.setVisible(false);
			this.goalCombo.setVisible(false);
			this.goalChangeLink.setVisible(false);
			break;
		case 2:
			this.labLabel.setVisible(true);
			this.instrLabel.setVisible(true);
			this.labScroll.setVisible(true);
			this.instrScroll.setVisible(true);
			this.goalTextField.setVisible(false);
			this.goalLabel.setVisible(false);
			this.goalCombo.setVisible(false);
			this.goalChangeLink.setVisible(false);
			break;
		case 3:
			this.labLabel.setVisible(false);
			this.instrLabel.setVisible(false);
			this.labScroll.setVisible(false);
			this.instrScroll.setVisible(false);
			this.goalTextField.setVisible(false);
			this.goalLabel.setVisible(false);
			this.goalCombo.setVisible(false);
			this.goalChangeLink.setVisible(false);
			break;
		case 4:
			this.labLabel.setVisible(false);
			this.instrLabel.setVisible(false);
			this.labScroll.setVisible(false);
			this.instrScroll.setVisible(false);
			this.goalTextField.setVisible(true);
			this.goalLabel.setVisible(false);
			this.goalCombo.setVisible(false);
			this.goalChangeLink.setVisible(false);
			break;
		}
	}

	/**
	 * Load panel data
	 */

	@SuppressWarnings("unchecked")
	@Override
	public void load(CaseDisease caseDisease, Appearance appearance,
			java.util.Date dateNextAppear) {
		// getValues and refresh both read this field without a null check, so it must be assigned
		// before either runs.
		this.caseDisease = caseDisease;
		// Combo models are refilled on every load, ahead of the default texts and the restored
		// state written below.
		this.componentsManager.fillComboBoxModel(new DirectionListModel());
		this.componentsManager.fillComboBoxModel(new ReferenceListModel());
		// заполняем данные по умолчанию
		DateFormat df = DateFormat.getDateInstance();

		// DATE_GIVE matches dateField's setName, so the next appearance date, formatted in the
		// default locale's date style, lands there. Components are addressed by these name strings
		// throughout, so a component renamed in initComponents no longer matches its key.
		componentsManager.setTextToComponent("DATE_GIVE",
				df.format(dateNextAppear));

		// Diagnosis text and code go into diagnosisField and kodField, named DIAGNOSIS and
		// KOD_DIAGNOSIS. getValues reads the same components back, so any user edit made there is
		// what reaches the output.
		componentsManager.setTextToComponent("DIAGNOSIS",
				CaseHistoryUtil.getDiagnosisOrLast(caseDisease));
		componentsManager.setTextToComponent("KOD_DIAGNOSIS",
				CaseHistoryUtil.getDiagnosisCodeOrLast(caseDisease));
		componentsManager.setTextToComponent("DOCTOR",
				CaseHistoryUtil.getDoctorName(caseDisease));

		// The combo index is the stored benefit plus one, so a stored 2 selects index 3. Index 0,
		// which benefitToString prints as blank, is never chosen from a non-negative stored value.
		// A null benefit, or the stat ticket's blank entry 9, leaves the current selection.
		if (caseDisease.getBenefit() != null
				&& caseDisease.getBenefit() + 1 < this.benefitCombo.getItemCount())
			this.benefitCombo.setSelectedIndex(caseDisease.getBenefit() + 1);

		// bossField is prefilled with the first doctor found for the logged-in doctor's cabinet. A
		// null or empty list leaves whatever text bossField already held, possibly from an earlier
		// load.
		List doctors = HospitalDao.findDoctorsByCabinet(LoginSession.getInstance().getDoctor()
				.getCabinet());
		if (doctors != null && doctors.size() > 0)
			this.bossField
					.setText(CaseHistoryUtil.formatDoctorName((Doctor) doctors.get(0)));

		// Restoring runs after the defaults, so any value it writes replaces them. It uses the
		// same panelName as refresh, which is how a saved state is found again here.
		BlankPanelStore blankPanelStore = new BlankPanelStore();
		blankPanelStore.restorePanel(caseDisease, panelName, this);
		// Cleared after all programmatic filling, so a fresh load leaves the panel reported as not
		// needing a refresh.
		modified = false;
	}

	/**
	 * Always returns null; this panel supplies no line visibility map.
	 */
	@Override
	public Map getLineVisibility() {
		return null;
	}

	/**
	 * Get values from panel
	 */
	@Override
	public Map getValues() {
		// Raw map from fixed string keys to values; each key is put at most once per call, and the
		// later puts below never overwrite earlier ones.
		Map result = new HashMap();

		// Requires a prior load: caseDisease is null until then, and this dereference would throw
		// a NullPointerException.
		Person person = caseDisease.getPerson();

		DateFormat df = DateFormat.getDateInstance();

		result.put("HOSPITAL",
				HospitalDao.findStringValue("CORPORATE_NAME", ""));
		// The four address parts are joined with ", " even when some come back empty, so region
		// "R" with the other three empty gives "R, , , ".
		result.put("HOSPITAL_ADRESS",
				HospitalDao.findStringValue("REGION", "")
						+ ", "
						+ HospitalDao.findStringValue("DISTRICT", "")
						+ ", "
						+ HospitalDao.findStringValue("VILLAGE", "")
						+ ", "
						+ HospitalDao.findStringValue("STREET", ""));
		result.put("OGRN",
				HospitalDao.findStringValue("OGRN", ""));

		// The number key is added only for a non-empty field, and its value is a fixed symbol, a
		// space and the typed text. An empty field omits the key entirely rather than mapping it
		// to a bare symbol.
		if (!numberField.getText().isEmpty())
			result.put("NUNBER", "\u2116 " + numberField.getText());
		result.put("DIRECT_HOSPITAL", componentsManager.getTextFromComponent("DIRECT_HOSPITAL"));
		result.put("POLIS", CaseHistoryUtil.formatPolicy(person));
		// Full name is surname, name and patronymic joined by single spaces.
		result.put("SURNAME", person.getSurname() + " " + person.getName() + " "
				+ person.getPatronymic());
		// Birth date uses the same default-locale date format that load uses for DATE_GIVE.
		result.put("BIRTH_DATE", df.format(person.getDateBirth()));
		result.put("ADRESS", CaseHistoryUtil.formatShortAddress(person));
		result.put("WORK_PLACE",
				person.getWorkAdress() + ", " + person.getWorkSpec());
		// replace dashes in code
		result.put("KD", removeDashes(this.componentsManager.getTextFromComponent("KOD_DIAGNOSIS")));
		// CASE puts the diagnosis text and the reason combo text into one value, separated by
		// "\n\r" (newline first, then carriage return).
		result.put("CASE", this.componentsManager.getTextFromComponent("DIAGNOSIS")
				+ "\n\r" + this.componentsManager.getTextFromComponent("REASON"));
		// Only the keys for the current purpose are put. LAB_EXAM and INSTR_EXAM appear only for
		// index 2; index 3, or an index outside 0 to 4, adds nothing. The one goalTextField feeds
		// CONSULT, HOSPIT_WARD or ANOTHER_GOAL depending on the index, matching what
		// updateVisibility shows for that index.
		switch (this.purposeCombo.getSelectedIndex()) {
		case 0:
			result.put("CONSULT", goalTextField.getText());
			result.put("GOAL", componentsManager.getTextFromComponent("GOAL"));

			break;
		case 1:
			result.put("HOSPIT_WARD", goalTextField.getText());
			break;
		case 2:
			result.put("LAB_EXAM", labArea.getText());
			result.put("INSTR_EXAM", instrArea.getText());
			break;
		case 3:
			break;
		case 4:
			result.put("ANOTHER_GOAL", goalTextField.getText());
			break;
		}
		result.put("HISTORY", componentsManager.getTextFromComponent("HISTORY"));
		result.put("LAST_DOCTOR", componentsManager.getTextFromComponent("LAST_DOCTOR"));
		result.put("DOCTOR", componentsManager.getTextFromComponent("DOCTOR"));
		result.put("BOSS", componentsManager.getTextFromComponent("BOSS"));
		result.put("DATE_GIVE", componentsManager.getTextFromComponent("DATE_GIVE"));
		// BENEFIT comes from the combo's selected index, not its item text; benefitToString
		// decides how that index is rendered.
		result.put("BENEFIT", benefitToString(this.benefitCombo.getSelectedIndex()));
		return result;
	}

	// remove zero value from benefit field 
	private String benefitToString(int val){
	
		String bstr = Integer.toString(val);
		if(bstr.equals("0"))
			bstr = "";
			
		return bstr;
	}
	
	// remove dashes from code
	private String removeDashes(String str){
	
		String bstr = str.replace("-", "");
	
		return bstr;
	}
	
	/**
	 * Get lines data which are underlined
	 */
	@Override
	public Map getUnderlines() {
		// Puts one boolean per combo entry, then sets the selected entry's key to true. With four
		// direction entries and index 2 selected, DIRECT0, DIRECT1 and DIRECT3 map to false and
		// DIRECT2 to true. GOAL0 to GOAL4 follow the same pattern from the purpose combo.
		Map result = new HashMap();

		// The direction combo is fetched by its component name DIRECT, while the purpose combo
		// below is used through its field.
		JComboBox combo = componentsManager.getComboBox("DIRECT");
		for (int i = 0; i < combo.getItemCount(); i++)
			result.put("DIRECT" + Integer.toString(i), false);
		// With no selection the index is -1, so an extra key "DIRECT-1" is set to true and every
		// real entry stays false; the GOAL loop behaves the same way.
		result.put("DIRECT" + Integer.toString(combo.getSelectedIndex()), true);

		for (int i = 0; i < this.purposeCombo.getItemCount(); i++)
			result.put("GOAL" + Integer.toString(i), false);
		// These GOAL keys are indexed by purposeCombo, not by the combo named GOAL that getValues
		// reads.
		result.put("GOAL" + Integer.toString(this.purposeCombo.getSelectedIndex()), true);

		return result;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed"
	// desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		// Creates every component and places it at fixed pixel coordinates; the constructor calls
		// this first, because every field is null until it runs.
		justificationLabel = new javax.swing.JLabel();
		gridPanel = new javax.swing.JPanel();
		doctorLabel = new javax.swing.JLabel();
		doctorField = new javax.swing.JTextField();
		reasonCombo = new javax.swing.JComboBox();
		headDoctorLabel = new javax.swing.JLabel();
		directHospitalCombo = new javax.swing.JComboBox();
		destinationLabel = new javax.swing.JLabel();
		directCombo = new javax.swing.JComboBox();
		directionLabel = new javax.swing.JLabel();
		titleLabel = new javax.swing.JLabel();
		hintLabel = new javax.swing.JLabel();
		goalCombo = new javax.swing.JComboBox();
		separator = new javax.swing.JSeparator();
		kodField = new ru.medsoftpro.util.SKodDTextField();
		kodButton = new javax.swing.JButton();
		kodLabel = new javax.swing.JLabel();
		benefitCombo = new javax.swing.JComboBox();
		diagnosisLabel = new javax.swing.JLabel();
		lastDoctorField = new javax.swing.JTextField();
		instrLabel = new javax.swing.JLabel();
		instrArea = new javax.swing.JTextArea();
		instrScroll = new javax.swing.JScrollPane();
		lastDoctorLabel = new javax.swing.JLabel();
		purposeCombo = new javax.swing.JComboBox();
		historyScroll = new javax.swing.JScrollPane();
		historyArea = new javax.swing.JTextArea();
		labScroll = new javax.swing.JScrollPane();
		labArea = new javax.swing.JTextArea();
		goalLabel = new javax.swing.JLabel();
		labLabel = new javax.swing.JLabel();
		goalTextField = new javax.swing.JTextField();
		historyLabel = new javax.swing.JLabel();
		benefitLabel = new javax.swing.JLabel();
		diagnosisField = new javax.swing.JTextField();
		dateButton = new javax.swing.JButton();
		dateField = new ru.medsoftpro.util.SDataTextField();
		dateLabel = new javax.swing.JLabel();
		hospitalChangeLink = new EditLink();
		reasonChangeLink = new EditLink();
		bossField = new javax.swing.JTextField();
		goalChangeLink = new EditLink();
		numberField = new javax.swing.JTextField();
		numberLabel = new javax.swing.JLabel();

		// Minimum and preferred size are both 970 by 440, matching the absolute coordinates; the
		// separator alone spans the full 970 width.
		setMinimumSize(new java.awt.Dimension(970, 440));
		setPreferredSize(new java.awt.Dimension(970, 440));
		// NetBeans absolute layout: each add call below gives x, y, width and height, with -1
		// meaning the component's preferred size.
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		justificationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		justificationLabel.setText("\u041E\u0431\u043E\u0441\u043D\u043E\u0432\u0430\u043D\u0438\u0435");
		add(justificationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 190, -1, 20));

		gridPanel.setLayout(new java.awt.GridBagLayout());
		// gridPanel gets a grid bag layout but no children in this method.
		add(gridPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

		doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		doctorLabel.setText("\u041B\u0435\u0447\u0430\u0449\u0438\u0439 \u0432\u0440\u0430\u0447");
		add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 410, 90, 20));

		doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		doctorField.setFocusCycleRoot(true);
		doctorField.setMinimumSize(new java.awt.Dimension(130, 21));
		// The setName strings given in this method are the keys ComponentsManager uses in load and
		// getValues, so they must stay in step with those calls.
		doctorField.setName("DOCTOR"); // NOI18N
		doctorField.setPreferredSize(new java.awt.Dimension(130, 21));
		add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 410, 230, -1));

		// Editable, so the user can type text that is not among the listed items.
		reasonCombo.setEditable(true);
		reasonCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		reasonCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "\u043D\u0430\u043F\u0440\u0430\u0432\u043B\u044F\u0435\u0442\u0441\u044F \u043D\u0430 \u043A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044E \u043A \u0434\u0435\u0442\u0441\u043A\u043E\u043C\u0443 \u043E\u0440\u0442\u043E\u043F\u0435\u0434\u0443",
				"\u043D\u0430\u043F\u0440\u0430\u0432\u043B\u044F\u0435\u0442\u0441\u044F \u043D\u0430 \u043A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044E \u043A \u0442\u0440\u0430\u0432\u043C\u0430\u0442\u043E\u043B\u043E\u0433\u0443",
				"\u043D\u0430\u043F\u0440\u0430\u0432\u043B\u044F\u0435\u0442\u0441\u044F \u043A \u0434\u0435\u0442\u0441\u043A\u043E\u043C\u0443 \u0442\u0440\u0430\u0432\u043C\u0430\u0442\u043E\u043B\u0433\u0443",
				"\u043D\u0430\u043F\u0440\u0430\u0432\u043B\u044F\u0435\u0442\u0441\u044F \u043D\u0430 \u043A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044E \u043A \u043E\u0440\u0442\u043E\u043F\u0435\u0434\u0443" }));
		reasonCombo.setName("REASON"); // NOI18N
		add(reasonCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 190, 680, -1));

		headDoctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		headDoctorLabel.setText("\u0417\u0430\u0432\u0435\u0434\u0443\u044E\u0449\u0438\u0439 \u043F\u043E\u043B\u0438\u043A\u043B\u0438\u043D\u0438\u043A\u043E\u0439");
		add(headDoctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 410, -1, 20));

		directHospitalCombo.setEditable(true);
		directHospitalCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		directHospitalCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "\u0414\u0435\u0442\u0441\u043A\u0430\u044F \u043E\u0431\u043B\u0430\u0441\u0442\u043D\u0430\u044F \u0431\u043E\u043B\u044C\u043D\u0438\u0446\u0430 \u0433. \u041E\u0440\u0435\u043D\u0431\u0443\u0440\u0433\u0430",
				"\u0414\u0435\u0442\u0441\u043A\u0438\u0439 \u0433\u043E\u0440\u043E\u0434\u0441\u043A\u043E\u0439 \u0442\u0440\u0430\u0432\u043F\u0443\u043D\u043A\u0442  \u0433. \u041E\u0440\u0435\u043D\u0431\u0443\u0440\u0433\u0430",
				"\u041E\u0431\u043B\u0430\u0441\u0442\u043D\u0430\u044F \u043A\u043B\u0438\u043D\u0438\u0447\u0435\u0441\u043A\u0430\u044F \u0431\u043E\u043B\u044C\u043D\u0438\u0446\u0430  \u0433. \u041E\u0440\u0435\u043D\u0431\u0443\u0440\u0433\u0430",
				"\u0426\u0435\u043D\u0442\u0440\u0430\u043B\u044C\u043D\u0430\u044F \u0433\u043E\u0440\u043E\u0434\u0441\u043A\u0430\u044F \u0431\u043E\u043B\u044C\u043D\u0438\u0446\u0430 \u0433. \u0411\u0443\u0437\u0443\u043B\u0443\u043A\u0430",
				"\u041C\u0413\u041A\u0411 \u21164 \u0433. \u041E\u0440\u0435\u043D\u0431\u0443\u0440\u0433\u0430" }));
		directHospitalCombo.setName("DIRECT_HOSPITAL"); // NOI18N
		add(directHospitalCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 680, -1));

		destinationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		destinationLabel.setText("\u041A\u0443\u0434\u0430 \u043D\u0430\u043F\u0440\u0430\u0432\u043B\u0435\u043D");
		add(destinationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, -1, 20));

		directCombo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		directCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "\u0433\u043E\u0441\u043F\u0438\u0442\u0430\u043B\u0438\u0437\u0430\u0446\u0438\u044E",
				"\u0432\u043E\u0441\u0441\u0442\u0430\u043D\u043E\u0432\u0438\u0442\u0435\u043B\u044C\u043D\u043E\u0435 \u043B\u0435\u0447\u0435\u043D\u0438\u0435",
				"\u043E\u0431\u0441\u043B\u0435\u0434\u043E\u0432\u0430\u043D\u0438\u0435",
				"\u043A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044E" }));
		directCombo.setName("DIRECT"); // NOI18N
		add(directCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 220, -1));

		directionLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		directionLabel.setText("\u041D\u0430\u043F\u0440\u0430\u0432\u043B\u0435\u043D\u0438\u0435 \u043D\u0430");
		add(directionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 110, 20));

		titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N
		titleLabel.setForeground(new java.awt.Color(0, 0, 153));
		titleLabel.setText("\u041D\u0430\u043F\u0440\u0430\u0432\u043B\u0435\u043D\u0438\u0435 \u0432 \u043C\u0435\u0434\u0438\u0446\u0438\u043D\u0441\u043A\u043E\u0435 \u0443\u0447\u0440\u0435\u0436\u0434\u0435\u043D\u0438\u0435 (\u0444\u043E\u0440\u043C\u0430\u0442 A4)");
		titleLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		titleLabel.setPreferredSize(new java.awt.Dimension(370, 29));
		add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 480, -1));

		hintLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N
		hintLabel.setForeground(new java.awt.Color(0, 0, 102));
		hintLabel.setText("\u041F\u0440\u0438 \u043D\u0435\u043E\u0431\u0445\u043E\u0434\u0438\u043C\u043E\u0441\u0442\u0438 \u0438\u0437\u043C\u0435\u043D\u0438\u0442\u0435 \u0434\u0430\u043D\u043D\u044B\u0435");
		hintLabel.setMinimumSize(new java.awt.Dimension(300, 15));
		hintLabel.setPreferredSize(new java.awt.Dimension(300, 15));
		add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, 20));

		goalCombo.setEditable(true);
		goalCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		goalCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		goalCombo.setName("GOAL"); // NOI18N
		add(goalCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 250, 640, -1));
		add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));

		kodField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		kodField.setMinimumSize(new java.awt.Dimension(76, 21));
		kodField.setName("KOD_DIAGNOSIS"); // NOI18N
		add(kodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 160, 50, -1));

		kodButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/pencil.png"))); // NOI18N
		kodButton.setMinimumSize(new java.awt.Dimension(23, 23));
		kodButton.setName("BTN_KOD_DIAGNOSIS"); // NOI18N
		kodButton.setPreferredSize(new java.awt.Dimension(23, 23));
		// The pencil button forwards to openKodDialog, which writes the picked code into kodField.
		kodButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openKodDialog(evt);
			}
		});
		add(kodButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 159, -1, -1));

		kodLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		kodLabel.setText("\u041A\u043E\u0434 \u0434\u0438\u0430\u0433\u043D\u043E\u0437\u0430");
		add(kodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 160, -1, 20));

		benefitCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		benefitCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "\u0433\u043E\u0441\u043F\u0438\u0442\u0430\u043B\u0438\u0437\u0430\u0446\u0438\u044F",
				"\u043E\u0431\u0441\u043B\u0435\u0434\u043E\u0432\u0430\u043D\u0438\u0435", "\u043A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044F" }));
		// This combo's item count is the upper bound load checks before selecting a stored
		// benefit.
		benefitCombo.setName("BENEFIT"); // NOI18N
		add(benefitCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 610, -1));

		diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		diagnosisLabel.setText("\u0414\u0438\u0430\u0433\u043D\u043E\u0437");
		add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 80, 20));

		lastDoctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		lastDoctorField.setFocusCycleRoot(true);
		lastDoctorField.setMinimumSize(new java.awt.Dimension(130, 21));
		lastDoctorField.setName("LAST_DOCTOR"); // NOI18N
		lastDoctorField.setPreferredSize(new java.awt.Dimension(130, 21));
		add(lastDoctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 380, 160, -1));

		instrLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		instrLabel.setText("<html>\u0418\u043D\u0441\u0442\u0440\u0443\u043C\u0435\u043D\u0442\u0430\u043B\u044C\u043D\u044B\u0435 \u0438 \u043F\u0440\u043E\u0447\u0438\u0435 \u0438\u0441\u0441\u043B\u0435\u0434\u043E\u0432\u0430\u043D\u0438\u044F</html>");
		add(instrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 250, 130, 30));

		instrArea.setColumns(20);
		instrArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		instrArea.setRows(5);
		// instrArea has a component name, but getValues reads it directly through the field;
		// labArea has no name at all.
		instrArea.setName("TXT_INSTR"); // NOI18N
		instrScroll.setViewportView(instrArea);

		add(instrScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 250, 270, 40));

		lastDoctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		lastDoctorLabel.setText("\u041F\u043E\u0441\u043B\u0435\u0434\u043D\u044F\u044F \u043A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044F \u043F\u0440\u043E\u0444\u0438\u043B\u044C\u043D\u043E\u0433\u043E \u0441\u043F\u0435\u0446\u0438\u0430\u043B\u0438\u0441\u0442\u0430");
		add(lastDoctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 380, 320, 20));

		purposeCombo
				.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		purposeCombo
				.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] {
								"\u041A\u043E\u043D\u0441\u0443\u043B\u044C\u0442\u0430\u0446\u0438\u044F \u0432\u0440\u0430\u0447\u0430 \u0441\u043F\u0435\u0446\u0438\u0430\u043B\u0438\u0441\u0442\u0430",
								"\u0420\u0435\u0448\u0435\u043D\u0438\u0435 \u0432\u043E\u043F\u0440\u043E\u0441\u0430 \u043E \u0433\u043E\u0441\u043F\u0438\u0442\u0430\u043B\u0438\u0437\u0430\u0446\u0438\u0438 \u0432 \u043E\u0442\u0434\u0435\u043B\u0435\u043D\u0438\u0435",
								"\u041E\u0431\u0441\u043B\u0435\u0434\u043E\u0432\u0430\u043D\u0438\u0435 \u043F\u0430\u0446\u0438\u0435\u043D\u0442\u0430",
								"\u041F\u043E \u043D\u0430\u043F\u0440\u0430\u0432\u043B\u0435\u043D\u0438\u044E \u0424\u041A\u0423 \u00AB\u0413\u043B\u0430\u0432\u043D\u043E\u0435  \u0431\u044E\u0440\u043E \u041C\u0421\u042D\u00BB",
								"\u0414\u0440\u0443\u0433\u0438\u0435 \u0446\u0435\u043B\u0438 (\u0443\u043A\u0430\u0437\u0430\u0442\u044C):" }));
		// Each selection change runs updateVisibility through onPurposeChanged, keeping the shown
		// inputs in step with the index getValues will use.
		purposeCombo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onPurposeChanged(evt);
			}
		});
		add(purposeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 220, 350, -1));

		historyArea.setColumns(20);
		historyArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		// Line wrap is set here; the constructor adds word-boundary wrapping for this and the
		// other two areas.
		historyArea.setLineWrap(true);
		historyArea.setRows(5);
		historyArea.setName("HISTORY"); // NOI18N
		historyScroll.setViewportView(historyArea);

		add(historyScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 300, 840, 70));

		labArea.setColumns(20);
		labArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		labArea.setRows(5);
		labScroll.setViewportView(labArea);

		add(labScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 250, 260, 40));

		goalLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		goalLabel.setText("\u0426\u0435\u043B\u044C \u043D\u0430\u043F\u0440\u0430\u0432\u043B\u0435\u043D\u0438\u044F");
		add(goalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 250, 120, 20));

		labLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		labLabel.setText("<html>\u041B\u0430\u0431\u043E\u0440\u0430\u0442\u043E\u0440\u043D\u044B\u0435 \u0438\u0441\u0441\u043B\u0435\u0434\u043E\u0432\u0430\u043D\u0438\u044F</html>");
		add(labLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 250, 110, 30));

		goalTextField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		// goalTextField's component name is TXT_SPEC, yet getValues reads it through the field,
		// not by that name.
		goalTextField.setName("TXT_SPEC"); // NOI18N
		add(goalTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 220, 410, -1));

		historyLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		historyLabel.setText("<html>\u0412\u044B\u043F\u0438\u0441\u043A\u0430 \u0438\u0437 \u0438\u0441\u0442\u043E\u0440\u0438\u0438 \u0431\u043E\u043B\u0435\u0437\u043D\u0438</html>");
		add(historyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 300, 100, 30));

		benefitLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		benefitLabel.setText("\u041A\u043E\u0434 \u043B\u044C\u0433\u043E\u0442\u044B");
		add(benefitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, 80, 20));

		diagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		diagnosisField.setName("DIAGNOSIS"); // NOI18N
		add(diagnosisField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 340, -1));

		dateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		dateButton.setMinimumSize(new java.awt.Dimension(23, 23));
		dateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		dateButton.setPreferredSize(new java.awt.Dimension(23, 23));
		// The calendar button forwards to onDateButton, which fills dateField.
		dateButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onDateButton(evt);
			}
		});
		add(dateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 70, -1, -1));

		dateField.setFont(new java.awt.Font("Tahoma", 0, 12));
		dateField.setName("DATE_GIVE");
		add(dateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 70, 80, -1));

		dateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		dateLabel.setText("\u0414\u0430\u0442\u0430 \u0432\u044B\u0434\u0430\u0447\u0438");
		add(dateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 70, -1, 20));

		hospitalChangeLink.setText("\u0438\u0437\u043C\u0435\u043D\u0438\u0442\u044C...");
		hospitalChangeLink.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		add(hospitalChangeLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 100, 80, 20));

		reasonChangeLink.setText("\u0438\u0437\u043C\u0435\u043D\u0438\u0442\u044C...");
		reasonChangeLink.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		add(reasonChangeLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 190, 80, 20));

		bossField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		bossField.setName("BOSS"); // NOI18N
		add(bossField, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 410, 230, -1));

		goalChangeLink.setText("\u0438\u0437\u043C\u0435\u043D\u0438\u0442\u044C...");
		goalChangeLink.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		add(goalChangeLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 250, 80, 20));

		numberLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		numberLabel.setText("\u041D\u043E\u043C\u0435\u0440");
		add(numberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 70, 60, 20));

		numberField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		// NUMBER is the component name, while getValues reads numberField directly and emits it
		// under its own key.
		numberField.setName("NUMBER"); // NOI18N
		add(numberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 70, -1));

	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Uses owner as the dialog parent; the picked diagnosis code is written into kodField.
	 */
	private void openKodDialog(java.awt.event.ActionEvent evt){
		DiagnosisPicker.pickDiagnosis(owner, kodField);
	}
	
	/**
	 * Package-private and final; it only forwards to updateVisibility.
	 */
	final void onPurposeChanged(java.awt.event.ActionEvent evt) {
		updateVisibility();
	}

	/**
	 * Fills dateField from a calendar chooser parented to owner.
	 */
	final void onDateButton(java.awt.event.ActionEvent evt) {
		SOptionPane.setDateFromCalendarInField(owner, dateField);
	}

	/**
	 * Returns this instance itself, so the caller embeds the same panel that holds the state.
	 */
	@Override
	public javax.swing.JPanel getPanel() {
		return this;
	}

	/**
	 * Order matters: initComponents creates the fields, then ComponentsManager is built over the
	 * finished panel, then purpose index 0 is selected before the dirty listener is installed.
	 * updateVisibility is then called explicitly, so the initial layout matches index 0 whatever
	 * events the selection fired.
	 */
	public DirectionPanel(java.awt.Window owner) {
		initComponents();
		this.owner = owner;
		this.componentsManager = new ComponentsManager(this);
		this.purposeCombo.setSelectedIndex(0);
		// install listener for all editable components

		FlagDirtyListener listener = new FlagDirtyListener(this);
		// FlagDirtyListener receives this panel and is attached through componentsManager to the
		// editable components it manages.
		this.componentsManager.fillListeners(listener);
		this.updateVisibility();
		this.historyArea.setWrapStyleWord(true);
		this.instrArea.setWrapStyleWord(true);
		this.labArea.setWrapStyleWord(true);
		// Each change link gets a listener holding this panel; directHospitalCombo, goalCombo and
		// reasonCombo are package-private, so listeners in this package can reach them.
		this.hospitalChangeLink.addEditListener(new DirectHospitalFilterListener(this));
		this.reasonChangeLink.addEditListener(new ReasonFilterListener(this));
		this.goalChangeLink.addEditListener(new GoalFilterListener(this));
	}

	/**
	 * Assigned only in load; null before that.
	 */
	private CaseDisease caseDisease;
	/**
	 * Built once in the constructor over this panel and used for every name-based lookup.
	 */
	private final ComponentsManager componentsManager;
	/**
	 * Package-private flag read by isRefreshNeeded; false after construction and after each load.
	 */
	boolean modified = false;
	/**
	 * Key under which refresh saves and load restores the panel state; both calls must use the
	 * same value.
	 */
	private final String panelName = "DirectPanel";
	/**
	 * Parent window for the diagnosis picker and the calendar dialog.
	 */
	final java.awt.Window owner;
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton dateButton;
	private javax.swing.JButton kodButton;
	private javax.swing.JComboBox benefitCombo;
	/**
	 * These three combos are package-private while the rest are private, so same-package code
	 * holding the panel can reach them.
	 */
	javax.swing.JComboBox directHospitalCombo;
	javax.swing.JComboBox goalCombo;
	javax.swing.JComboBox reasonCombo;
	private javax.swing.JComboBox purposeCombo;
	private javax.swing.JComboBox directCombo;
	private javax.swing.JLabel justificationLabel;
	private javax.swing.JLabel headDoctorLabel;
	private javax.swing.JLabel kodLabel;
	private javax.swing.JLabel directionLabel;
	private javax.swing.JLabel dateLabel;
	private javax.swing.JLabel historyLabel;
	private javax.swing.JLabel titleLabel;
	private javax.swing.JLabel numberLabel;
	private javax.swing.JLabel diagnosisLabel;
	private javax.swing.JLabel benefitLabel;
	private javax.swing.JLabel doctorLabel;
	private javax.swing.JLabel hintLabel;
	private javax.swing.JLabel destinationLabel;
	private javax.swing.JLabel lastDoctorLabel;
	private javax.swing.JPanel gridPanel;
	private javax.swing.JScrollPane historyScroll;
	private javax.swing.JSeparator separator;
	private javax.swing.JTextField doctorField;
	private javax.swing.JTextField lastDoctorField;
	private javax.swing.JLabel goalLabel;
	private javax.swing.JLabel instrLabel;
	private javax.swing.JLabel labLabel;
	private EditLink hospitalChangeLink;
	private EditLink goalChangeLink;
	private EditLink reasonChangeLink;
	private javax.swing.JScrollPane instrScroll;
	private javax.swing.JScrollPane labScroll;
	private javax.swing.JTextField bossField;
	private ru.medsoftpro.util.SDataTextField dateField;
	private javax.swing.JTextField diagnosisField;
	private javax.swing.JTextArea historyArea;
	private javax.swing.JTextArea instrArea;
	private ru.medsoftpro.util.SKodDTextField kodField;
	private javax.swing.JTextArea labArea;
	private javax.swing.JTextField numberField;
	private javax.swing.JTextField goalTextField;
	// End of variables declaration//GEN-END:variables
	@Override
	public void refresh() {
		// Saves the current component state for this case under panelName, where the next load
		// restores it from. It needs a prior load for caseDisease, and it leaves modified as it
		// was.
		BlankPanelStore blankPanelStore = new BlankPanelStore();
		blankPanelStore.savePanel(caseDisease, panelName, this);
	}
}
