/*
 * Form for an extract from an outpatient record: load fills its fields from a disease case, the
 * user edits them, and getValues turns them into a keyed map for a printed template. Fields are
 * read and written by component name through a ComponentsManager, so the names set in
 * initComponents must match the keys used in load and getValues exactly. A shared modified flag
 * drives isRefreshNeeded: ModifiedFlagListener2 sets it on edits and the end of load clears it.
 * refresh stores the panel content through BlankPanelStore under formKey. Three calendar buttons
 * route through small listener classes back to the open*Calendar methods.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

public class ExtractTalonPanel extends JPanel implements DocumentForm {

	/**
	 * Case from the last load call; getValues and refresh dereference it, so load must run before
	 * either.
	 */
	private CaseDisease disease;
	/**
	 * Looks up components by their setName keys, such as DATE_GIVE or RECOMENDATION, to set or
	 * read their text.
	 */
	private final ComponentsManager componentsManager;
	/**
	 * Key under which BlankPanelStore saves and restores this form's content for a case.
	 */
	public final String formKey = "ExtractTalon";
	/**
	 * Package-private so ModifiedFlagListener2 can set it; reset at the end of load and read by
	 * isRefreshNeeded.
	 */
	boolean modified = false;

	/**
	 * Parent window handed to the calendar dialogs opened by the date buttons.
	 */
	private final Window owner;

	public ExtractTalonPanel(Window owner) {
		// Components must exist before the ComponentsManager is built over this panel and its
		// listeners are attached, so initComponents runs first.
		initComponents();
		this.owner = owner;
		componentsManager = new ComponentsManager(this);
		componentsManager.fillListeners(new ModifiedFlagListener2(this));
		// Line wrap is switched on in initComponents; word-style wrapping makes these areas break
		// lines between words instead of inside them.
		anamnesisArea.setWrapStyleWord(true);
		courseArea.setWrapStyleWord(true);
		diagnosisArea.setWrapStyleWord(true);
		recommendationArea.setWrapStyleWord(true);
	}

	@Override
	public boolean isRefreshNeeded() {
		// True once a watched component has reported a change since the last load.
		return modified;
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	/**
	 * Fills the form for a case: issue date from the date argument, begin date from the first
	 * appearance, end date from the latest appearance if there is one, diagnosis and doctor from
	 * CaseHistoryUtil, a default destination text, and empty free-text areas; content saved for
	 * this case is then restored over these defaults.
	 */
	@Override
	public void load(CaseDisease disease, Appearance appearance, Date date) {
		this.disease = disease;

		// Dates are shown in the default locale's date format; getValues later parses the
		// issue-date text back with SUtil.stringToDate.
		String dateString = DateFormat.getDateInstance().format(date);
		componentsManager.setTextToComponent("DATE_GIVE", dateString);

		// Precondition: the case has at least one appearance, since get(0) on an empty list
		// throws; the first list entry is taken as the start of the illness.
		Date beginDate = ((Appearance) disease.getListAppearance().get(0)).getDateAppear();
		dateString = DateFormat.getDateInstance().format(beginDate);
		componentsManager.setTextToComponent("DATE_BEGIN", dateString);

		Appearance lastAppearance = CaseHistoryUtil.getLatestAppearance(disease);
		// With no latest appearance, DATE_END keeps whatever text it already held.
		if (lastAppearance != null) {
			Date endDate = lastAppearance.getDateAppear();
			dateString = DateFormat.getDateInstance().format(endDate);
			componentsManager.setTextToComponent("DATE_END", dateString);
		}
		String diagnosis = CaseHistoryUtil.getDiagnosisOrLast(disease);
		componentsManager.setTextToComponent("DIAGNOSIS", diagnosis);
		String doctorName = CaseHistoryUtil.getDoctorName(disease);
		componentsManager.setTextToComponent("DOCTOR", doctorName);
		// Default destination text, editable afterwards in the WANTS field.
		String wants = "по месту требования";
		componentsManager.setTextToComponent("WANTS", wants);

		// The free-text areas are cleared so text from a previously loaded case does not remain
		// when the store restores nothing for them.
		componentsManager.setTextToComponent("ANAMNESIS", "");
		componentsManager.setTextToComponent("DESCRIPTION", "");
		componentsManager.setTextToComponent("RECOMENDATION", "");

		// Restoring after the defaults lets content saved by refresh for this case and formKey
		// override them.
		new BlankPanelStore().restorePanel(disease, formKey, this);
		// Cleared last so the programmatic filling above does not count as a user change.
		modified = false;
	}

	@Override
	public void refresh() {
		// Persists the current field contents for the loaded case under formKey; the next load of
		// that case restores them.
		new BlankPanelStore().savePanel(disease, formKey, this);
	}

	@Override
	public Map getLineVisibility() {
		// No line-visibility map is provided; callers get null, not an empty map.
		return null;
	}

	/**
	 * Builds the template map: hospital name from HospitalDao, patient data from the case's
	 * Person, and the rest from the edited form fields, with the issue date split into day, month
	 * and two-digit year.
	 */
	@Override
	public Map getValues() {
		Map values = new HashMap();
		Person person = disease.getPerson();
		DateFormat df = DateFormat.getDateInstance();

		// Название больницы
		String hospitalName = HospitalDao.findStringValue("CORPORATE_NAME", "");
		values.put("HOSPITAL", hospitalName);
		// "WANTS"
		values.put("WANTS", componentsManager.getTextFromComponent("WANTS"));
		// Персональные данные
		values.put("SURNAME", person.getSurname() + " " + person.getName() + " " + person.getPatronymic());
		// Birth date uses the same default-locale format as the form's date fields.
		String date_birth = df.format(person.getDateBirth());
		values.put("DATE_BIRTH", date_birth);
		values.put("ADRESS", CaseHistoryUtil.formatShortAddress(person));
		// WORK_PLACE combines work address and specialty: both present give "address - specialty",
		// only one gives that one alone, neither gives an empty string.
		String WORK_PLACE = "";
		if (person.getWorkAdress() != null) {
			WORK_PLACE += person.getWorkAdress();
		}
		// Специальность
		if (person.getWorkSpec() != null && !person.getWorkSpec().isEmpty()) {
			// An address of only spaces also counts as absent, so no dash is added, though its
			// spaces stay in front of the specialty.
			if (WORK_PLACE.trim().isEmpty()) {
				WORK_PLACE += person.getWorkSpec();
			} else {
				WORK_PLACE += " - " + person.getWorkSpec();
			}
		}
		values.put("WORK_PLACE", WORK_PLACE);
		// Период заболевания
		String diseaseDate = componentsManager.getTextFromComponent("DATE_BEGIN");
		diseaseDate += " - " + componentsManager.getTextFromComponent("DATE_END");
		values.put("AMB_DATE_BEGIN", diseaseDate);
		// Диагноз
		values.put("DIAGNOSIS", componentsManager.getTextFromComponent("DIAGNOSIS"));
		// Анамнез
		String anamnesis = componentsManager.getTextFromComponent("ANAMNESIS");
		// The course-of-illness text (component DESCRIPTION) has no key of its own; it is appended
		// to the anamnesis after a line feed and a carriage return.
		String course = componentsManager.getTextFromComponent("DESCRIPTION");
		values.put("ANAMNESIS", anamnesis + "\n\r" + course);
		// Рекомендации
		values.put("RECOMENDATION", componentsManager.getTextFromComponent("RECOMENDATION"));
		// Врач
		values.put("DOCTOR", componentsManager.getTextFromComponent("DOCTOR"));
		// Дата выдачи
		if (componentsManager.getTextFromComponent("DATE_GIVE") != null && !componentsManager.getTextFromComponent("DATE_GIVE").isEmpty()) {
			// The field text is parsed back into a Date; the Calendar then supplies its parts in
			// the default time zone.
			Date give_date = SUtil.stringToDate(componentsManager.getTextFromComponent("DATE_GIVE"));
			Calendar cal = Calendar.getInstance();
			cal.setTime(give_date);

			// Day is padded to two digits, e.g. 7 becomes "07".
			String day = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
			if (day.length() == 1) {
				day = "0" + day;
			}
			// Calendar.MONTH is zero-based, so January is passed as 0.
			String month = CaseHistoryUtil.getMonthNameGenitive(cal.get(Calendar.MONTH));
			// Characters 2 and 3 of the year, so 1234 gives "34"; a year of fewer than four digits
			// would make substring throw.
			String year = Integer.toString(cal.get(Calendar.YEAR)).substring(2, 4);

			values.put("DAY", day);
			values.put("MONTH", month);
			values.put("YEAR", year);
		} else {
			values.put("DAY", "");
			values.put("MONTH", "");
			values.put("YEAR", "");
		}

		return values;
	}

	@Override
	public Map getUnderlines() {
		// Fixed flags for every case: AMBULAT is underlined and STAC is not.
		Map underlined = new HashMap<>();
		underlined.put("AMBULAT", true);
		underlined.put("STAC", false);
		return underlined;
	}

	/**
	 * Builds the components on a fixed 970x440 AbsoluteLayout; each editable field gets a setName
	 * that serves as its ComponentsManager key.
	 */
	private void initComponents() {

		recommendationLabel = new javax.swing.JLabel();
		recommendationScroll = new javax.swing.JScrollPane();
		recommendationArea = new javax.swing.JTextArea();
		doctorLabel = new javax.swing.JLabel();
		doctorField = new javax.swing.JTextField();
		titleLabel = new javax.swing.JLabel();
		diagnosisScroll = new javax.swing.JScrollPane();
		diagnosisArea = new javax.swing.JTextArea();
		dischargeToLabel = new javax.swing.JLabel();
		anamnesisLabel = new javax.swing.JLabel();
		anamnesisScroll = new javax.swing.JScrollPane();
		anamnesisArea = new javax.swing.JTextArea();
		courseLabel = new javax.swing.JLabel();
		courseScroll = new javax.swing.JScrollPane();
		courseArea = new javax.swing.JTextArea();
		wantsField = new javax.swing.JTextField();
		diagnosisLabel = new javax.swing.JLabel();
		hintLabel = new javax.swing.JLabel();
		separator = new javax.swing.JSeparator();
		giveDateField = new ru.medsoftpro.util.SDataTextField();
		endDateButton = new javax.swing.JButton();
		beginDateField = new ru.medsoftpro.util.SDataTextField();
		giveDateButton = new javax.swing.JButton();
		endDateField = new ru.medsoftpro.util.SDataTextField();
		beginDateButton = new javax.swing.JButton();
		giveDateLabel = new javax.swing.JLabel();
		beginDateLabel = new javax.swing.JLabel();
		endDateLabel = new javax.swing.JLabel();

		setMinimumSize(new java.awt.Dimension(970, 440));
		setPreferredSize(new java.awt.Dimension(970, 440));
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		recommendationLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		recommendationLabel.setText("Рекомендации");
		add(recommendationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, -1, -1));

		recommendationScroll.setMinimumSize(new java.awt.Dimension(400, 42));
		recommendationScroll.setPreferredSize(new java.awt.Dimension(400, 42));

		recommendationArea.setColumns(20);
		recommendationArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		recommendationArea.setLineWrap(true);
		recommendationArea.setRows(5);
		// RECOMENDATION, spelled this way, is also the key in load and getValues; renaming it here
		// alone breaks both.
		recommendationArea.setName("RECOMENDATION"); // NOI18N
		recommendationScroll.setViewportView(recommendationArea);

		add(recommendationScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 330, 660, 50));

		doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		doctorLabel.setText("Врач");
		add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 50, 20));

		doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		doctorField.setName("DOCTOR"); // NOI18N
		doctorField.setPreferredSize(new java.awt.Dimension(130, 21));
		add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 400, 170, -1));

		titleLabel.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
		titleLabel.setForeground(new java.awt.Color(0, 0, 153));
		titleLabel.setText("Выписка из амбулаторной карты");
		titleLabel.setPreferredSize(new java.awt.Dimension(420, 29));
		add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

		diagnosisScroll.setMinimumSize(new java.awt.Dimension(400, 42));
		diagnosisScroll.setPreferredSize(new java.awt.Dimension(400, 42));

		diagnosisArea.setColumns(20);
		diagnosisArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		diagnosisArea.setLineWrap(true);
		diagnosisArea.setRows(5);
		diagnosisArea.setName("DIAGNOSIS"); // NOI18N
		diagnosisScroll.setViewportView(diagnosisArea);

		add(diagnosisScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 150, 660, 50));

		dischargeToLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		dischargeToLabel.setText("Выписка в");
		add(dischargeToLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 80, -1, 20));

		anamnesisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		anamnesisLabel.setText("Анамнез заболевания");
		add(anamnesisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, -1));

		anamnesisScroll.setMinimumSize(new java.awt.Dimension(400, 42));
		anamnesisScroll.setPreferredSize(new java.awt.Dimension(400, 42));

		anamnesisArea.setColumns(20);
		anamnesisArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		anamnesisArea.setLineWrap(true);
		anamnesisArea.setRows(5);
		anamnesisArea.setName("ANAMNESIS"); // NOI18N
		anamnesisScroll.setViewportView(anamnesisArea);

		add(anamnesisScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 210, 660, 50));

		courseLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		courseLabel.setText("Течение заболевания");
		add(courseLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, -1));

		courseScroll.setMinimumSize(new java.awt.Dimension(400, 42));
		courseScroll.setPreferredSize(new java.awt.Dimension(400, 42));

		courseArea.setColumns(20);
		courseArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		courseArea.setLineWrap(true);
		courseArea.setRows(5);
		// The course area is named DESCRIPTION; getValues merges its text into ANAMNESIS.
		courseArea.setName("DESCRIPTION"); // NOI18N
		courseScroll.setViewportView(courseArea);

		add(courseScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 270, 660, 50));

		wantsField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		wantsField.setName("WANTS"); // NOI18N
		wantsField.setPreferredSize(new java.awt.Dimension(200, 20));
		add(wantsField, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 80, 320, -1));

		diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		diagnosisLabel.setText("Диагноз");
		add(diagnosisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));

		hintLabel.setFont(new java.awt.Font("SansSerif", 2, 12)); // NOI18N
		hintLabel.setForeground(new java.awt.Color(0, 0, 102));
		hintLabel.setText("При необходимости измените данные");
		hintLabel.setMinimumSize(new java.awt.Dimension(300, 15));
		hintLabel.setPreferredSize(new java.awt.Dimension(300, 15));
		add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, -1, -1));
		add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 760, 10));

		giveDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		giveDateField.setName("DATE_GIVE"); // NOI18N
		add(giveDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 80, -1));

		// Despite its name, this button sits just right of the issue-date field (x 100 + width 80
		// = 180) and opens the issue-date calendar.
		endDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		endDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
		endDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		endDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
		endDateButton.addActionListener(new GiveDateButtonListener(this));
		add(endDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 79, -1, -1));

		beginDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		beginDateField.setName("DATE_BEGIN"); // NOI18N
		add(beginDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 80, -1));

		// This button sits next to the begin-date field (170 + 80 = 250) and opens the begin-date
		// calendar.
		giveDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		giveDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
		giveDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		giveDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
		giveDateButton.addActionListener(new BeginDateButtonListener(this));
		add(giveDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 109, -1, -1));

		endDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		endDateField.setName("DATE_END"); // NOI18N
		add(endDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 110, 80, -1));

		// This button sits next to the end-date field (410 + 80 = 490) and opens the end-date
		// calendar.
		beginDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		beginDateButton.setMinimumSize(new java.awt.Dimension(23, 23));
		beginDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		beginDateButton.setPreferredSize(new java.awt.Dimension(23, 23));
		beginDateButton.addActionListener(new EndDateButtonListener(this));
		add(beginDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 109, -1, -1));

		giveDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		giveDateLabel.setText("Дата выдачи");
		add(giveDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, 20));

		beginDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		beginDateLabel.setText("Дата начала заболевания");
		add(beginDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

		endDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		endDateLabel.setText("Дата окончания");
		add(endDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 110, -1, 20));
	}

	/**
	 * Each open*Calendar method ignores its event and passes the owner window and one date field
	 * to SOptionPane.setDateFromCalendarInField; the button listeners call them.
	 */
	final void openGiveDateCalendar(ActionEvent evt) {
		SOptionPane.setDateFromCalendarInField(owner, giveDateField);
	}

	final void openBeginDateCalendar(ActionEvent evt) {
		SOptionPane.setDateFromCalendarInField(owner, beginDateField);
	}

	final void openEndDateCalendar(ActionEvent evt) {
		SOptionPane.setDateFromCalendarInField(owner, endDateField);
	}

	private javax.swing.JTextArea anamnesisArea;
	private javax.swing.JLabel anamnesisLabel;
	private javax.swing.JScrollPane anamnesisScroll;
	private javax.swing.JButton beginDateButton;
	private javax.swing.JLabel beginDateLabel;
	private javax.swing.JTextArea courseArea;
	private javax.swing.JLabel courseLabel;
	private javax.swing.JScrollPane courseScroll;
	private javax.swing.JTextArea diagnosisArea;
	private javax.swing.JLabel diagnosisLabel;
	private javax.swing.JScrollPane diagnosisScroll;
	private javax.swing.JLabel dischargeToLabel;
	private javax.swing.JTextField doctorField;
	private javax.swing.JLabel doctorLabel;
	private javax.swing.JButton endDateButton;
	private javax.swing.JLabel endDateLabel;
	/**
	 * The date fields named DATE_BEGIN, DATE_END and DATE_GIVE, read back as text in getValues.
	 */
	private ru.medsoftpro.util.SDataTextField beginDateField;
	private ru.medsoftpro.util.SDataTextField endDateField;
	private javax.swing.JButton giveDateButton;
	private ru.medsoftpro.util.SDataTextField giveDateField;
	private javax.swing.JLabel giveDateLabel;
	private javax.swing.JLabel hintLabel;
	private javax.swing.JTextArea recommendationArea;
	private javax.swing.JScrollPane recommendationScroll;
	private javax.swing.JLabel recommendationLabel;
	private javax.swing.JSeparator separator;
	private javax.swing.JLabel titleLabel;
	private javax.swing.JTextField wantsField;
}
