/*
 * Swing form that prepares a sick-leave notice for a patient's case. The constructor builds
 * absolutely positioned fields. load then fills them from a CaseDisease and an optional
 * Appearance, and the user may edit them. getValues reads the edited field text back, combines it
 * with Person data taken straight from the entity, and puts a TITLE and an HTML NOTE in a map. The
 * type combo decides which extra fields updateVisibility shows and which paragraph and title
 * getValues writes; load must run before getValues, because getValues dereferences the stored
 * disease.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;

/**
 * Fields are read and written through ComponentsManager by the names given with setName in
 * initComponents, such as DATE_BEGIN, so renaming a component there affects both load and
 * getValues.
 */
public class SickLeavePanel extends JPanel implements DocumentForm
{
	/**
	 * Set by load and used by getValues for the person, address, work and policy data, which come
	 * from the entity rather than from any field, so edits in the form never change those parts of
	 * the note.
	 */
	private CaseDisease disease;
	private Appearance appearance;
	/**
	 * The keys used with it in load and getValues match the setName values assigned in
	 * initComponents.
	 */
	private final ComponentsManager componentsManager;
	/**
	 * Parent window handed to every calendar helper call.
	 */
	private final Window owner;
	private JButton beginDateButton;
	private JButton endDateButton;
	private JButton giveDateButton;
	private JButton toWorkDateButton;
	private JComboBox reasonCombo;
	private JComboBox typeCombo;
	private JLabel cardNumberLabel;
	private JLabel toLabel;
	private JLabel dateGiveLabel;
	private JLabel ageLabel;
	private JLabel reasonLabel;
	private JLabel doctorLabel;
	private JLabel titleLabel;
	private JLabel diagnosisLabel;
	private JLabel disabilityFromLabel;
	private JLabel hintLabel;
	private JScrollPane diagnosisScroll;
	private JSeparator separator;
	private JTextField cardNumberField;
	private JTextField doctorField;
	private JTextField ageField;
	private JLabel closeNumberLabel;
	private JLabel replaceNumberLabel;
	private JLabel closeToWorkLabel;
	private SDataTextField dateBeginField;
	private SDataTextField dateEndField;
	private SDataTextField dateGiveField;
	private SDataTextField dateToWorkField;
	private JTextArea diagnosisArea;
	private JTextField closeNumberField;
	private JTextField replaceNumberField;

	/**
	 * Creates new form SickLeavePanel
	 */
	public SickLeavePanel(Window owner)
	{
		// Must come first: the fields used below and by updateVisibility are only created here.
		initComponents();
		this.owner = owner;
		// Built after initComponents, so every named component has already been added to this
		// panel.
		componentsManager = new ComponentsManager(this);
		// Together with setLineWrap(true) in initComponents, long diagnoses wrap at word
		// boundaries instead of mid-word.
		diagnosisArea.setWrapStyleWord(true);
		// Applies the initial type selection, index 0, so the continuation and closing controls
		// start hidden.
		updateVisibility();
	}

	/**
	 * The form never asks to be refreshed; the empty refresh below matches this.
	 */
	@Override
	public boolean isRefreshNeeded()
	{
		return false;
	}

	@Override
	public JPanel getPanel()
	{
		return this;
	}

	@Override
	public void load(CaseDisease disease, Appearance appearance, Date date)
	{
		// disease is kept for getValues, and date becomes the issue date shown in DATE_GIVE.
		this.disease = disease;
		this.appearance = appearance;
		// Every date this method writes uses the default date style and locale, so all filled
		// fields share one text format.
		DateFormat dateInstance = DateFormat.getDateInstance();
		componentsManager.setTextToComponent("DATE_GIVE", dateInstance.format(date));
		// Begin date priority: the recorded disability start, else the given appearance's date,
		// else the date of the disease's first listed appearance; that last case needs the list to
		// hold at least one entry.
		if (disease.getDateBeginDisability() == null)
		{
			if (appearance != null)
			{
				componentsManager.setTextToComponent("DATE_BEGIN", dateInstance.format(appearance.getDateAppear()));
			}
			else
			{
				componentsManager.setTextToComponent("DATE_BEGIN",
						dateInstance.format(((Appearance) disease.getListAppearance().get(0)).getDateAppear()));
			}
		}
		else
		{
			componentsManager.setTextToComponent("DATE_BEGIN", dateInstance.format(disease.getDateBeginDisability()));
		}
		// The end date is filled only when the appearance has a next scheduled visit; otherwise
		// DATE_END keeps whatever text it already held, possibly from an earlier load.
		if (appearance != null && appearance.getSheduleAppearNext() != null)
		{
			componentsManager.setTextToComponent("DATE_END",
					dateInstance.format(appearance.getSheduleAppearNext().getDateAppear()));
		}
		// Name and code are joined as "name (code)"; for example, diagnosis X with code Y gives "X
		// (Y)".
		componentsManager.setTextToComponent("DIAGNOSIS",
				CaseHistoryUtil.getDiagnosisOrLast(disease) + " (" + CaseHistoryUtil.getDiagnosisCodeOrLast(disease) + ")");
		componentsManager.setTextToComponent("DOCTOR", CaseHistoryUtil.getDoctorName(disease));
		// The age text is the full years, then the formatted birth date; for example, 42 years
		// gives "42, дата рождения <date>г.". getValues copies this text unchanged after the age
		// heading.
		componentsManager.setTextToComponent("AGE",
				CaseHistoryUtil.getAgeYears(disease) + ", дата рождения " + dateInstance.format(
						disease.getPerson().getDateBirth()) + "г.");
		componentsManager.setTextToComponent("KARTA_NUMBER", disease.getPerson().getNumberCard());
		// load does not touch typeCombo, so the current selection stays and its controls are shown
		// again.
		updateVisibility();
	}

	@Override
	public Map getLineVisibility()
	{
		// No per-line visibility map is supplied; callers receive null.
		return null;
	}

	@Override
	public Map getValues()
	{
		// NOTE is always put; TITLE is put only when the type index is 0, 1 or 2.
		Map map = new HashMap();
		// Name, residence, work and policy come from the entity; age, card number, diagnosis,
		// dates and doctor come from the fields, so user edits to those reach the note.
		Person person = disease.getPerson();
		StringBuilder builder = new StringBuilder();
		builder.append("<b>").append("Ф.И.О. больного: ").append("</b>");
		builder.append(person.getSurname()).append(" ");
		builder.append(person.getName()).append(" ").append(person.getPatronymic());
		builder.append("<br/>");
		builder.append("<b>").append("Возраст (полных лет): ").append("</b>");
		builder.append(componentsManager.getTextFromComponent("AGE"));
		builder.append("<br/>");
		builder.append("<b>").append("Причина нетрудоспособности: ").append("</b>");
		// The selected reason's whole text goes in, code prefix and trailing padding included;
		// HTML rendering collapses the padding spaces.
		builder.append(reasonCombo.getSelectedItem().toString());
		builder.append("<br/>");
		builder.append("<b>").append("Место жительства: ").append("</b>");
		builder.append(CaseHistoryUtil.formatShortAddress(person));
		builder.append("<br/>");
		// Address and specialty are joined with " - " only when both are non-blank; for example,
		// "Plant" and "engineer" give "Plant - engineer", "engineer" alone gives "engineer", and
		// two blanks leave the line empty after its heading.
		String s = "";
		if (person.getWorkAdress() != null && !person.getWorkAdress().trim().isEmpty())
		{
			s = person.getWorkAdress();
		}
		if (person.getWorkSpec() != null && !person.getWorkSpec().trim().isEmpty())
		{
			if (person.getWorkAdress() != null && !person.getWorkAdress().trim().isEmpty())
			{
				s = s + " - ";
			}
			s = s + person.getWorkSpec();
		}
		builder.append("<b>").append("Место работы: ").append("</b>");
		builder.append(s);
		builder.append("<br/>");
		builder.append("<b>").append("Страховой полис: ").append("</b>");
		// getDocument() is dereferenced directly, so the person must have a document attached
		// here.
		builder.append(person.getDocument().getPolisNom());
		builder.append("<br/>");
		builder.append("<b>").append("Номер амбулаторной карты: ").append("</b>");
		builder.append(componentsManager.getTextFromComponent("KARTA_NUMBER"));
		builder.append("<br/>");
		builder.append("<b>").append("Диагноз: ").append("</b>");
		builder.append(componentsManager.getTextFromComponent("DIAGNOSIS"));
		builder.append("<br/>");
		builder.append("<br/>");
		// Index 0 is the primary sheet with the leave period only. Index 1 adds the number of the
		// sheet being replaced, from replaceNumberField. Index 2 adds the closed sheet's number,
		// from closeNumberField, and the return-to-work date. The same index picks the TITLE.
		if (typeCombo.getSelectedIndex() == 0)
		{
			builder.append("Выдан первичный листок нетрудоспособности").append("<br/>");
			builder.append("Освобождение от работы с ")
					.append(componentsManager.getTextFromComponent("DATE_BEGIN"));
			builder.append(" по ").append(componentsManager.getTextFromComponent("DATE_END"));
			builder.append("<br/>");
			map.put("TITLE", "Извещение на выдачу листка нетрудоспособности");
		}
		else if (typeCombo.getSelectedIndex() == 1)
		{
			builder.append("Продолжение листка нетрудоспособности № ").append(replaceNumberField.getText()).append(
					"<br/>");
			builder.append("Освобождение от работы с ")
					.append(componentsManager.getTextFromComponent("DATE_BEGIN"));
			builder.append(" по ").append(componentsManager.getTextFromComponent("DATE_END"));
			builder.append("<br/>");
			map.put("TITLE", "Извещение на продолжение листка нетрудоспособности");
		}
		else if (typeCombo.getSelectedIndex() == 2)
		{
			builder.append("Закрыт листок нетрудоспособности № ").append(closeNumberField.getText()).append("<br/>");
			builder.append("Освобождение от работы с ")
					.append(componentsManager.getTextFromComponent("DATE_BEGIN"));
			builder.append(" по ").append(componentsManager.getTextFromComponent("DATE_END"));
			builder.append("<br/>");
			// DATE_TO_WORK is read only in this branch, just as updateVisibility shows that field
			// only for index 2.
			builder.append("К труду ").append(componentsManager.getTextFromComponent("DATE_TO_WORK"));
			builder.append("<br/>");
			map.put("TITLE", "Извещение на закрытие листка нетрудоспособности");
		}
		builder.append("<br/>");
		builder.append("<b>").append("Дата: ").append("</b>");
		builder.append(componentsManager.getTextFromComponent("DATE_GIVE"));
		// When the note is rendered as HTML, the leading spaces collapse to one, so they do not
		// move the doctor into a column.
		builder.append("<b>").append("         Лечащий врач: ").append("</b>");
		builder.append(componentsManager.getTextFromComponent("DOCTOR"));
		// The html wrapper marks the whole note as HTML markup, which the b and br tags above
		// depend on.
		map.put("NOTE", "<html>" + builder.toString() + "</html>");
		return map;
	}

	@Override
	public Map getUnderlines()
	{
		// No underline map is supplied; null is returned.
		return null;
	}

	/**
	 * Toggles together all seven controls that belong to the continuation and closing types; the
	 * issue, begin and end date controls are left alone.
	 */
	private void setExtraVisible(boolean visible)
	{
		replaceNumberLabel.setVisible(visible);
		closeNumberField.setVisible(visible);
		replaceNumberField.setVisible(visible);
		closeNumberLabel.setVisible(visible);
		closeToWorkLabel.setVisible(visible);
		dateToWorkField.setVisible(visible);
		toWorkDateButton.setVisible(visible);
	}

	private void updateVisibility()
	{
		// Hiding everything first makes each call independent of the previous type. For example,
		// switching from index 2 to 1 hides the closing controls before the replacement number is
		// shown.
		setExtraVisible(false);
		// Index 0 matches neither branch and leaves every extra control hidden.
		if (typeCombo.getSelectedIndex() == 1)
		{
			replaceNumberLabel.setVisible(true);
			replaceNumberField.setVisible(true);
		}
		else if (typeCombo.getSelectedIndex() == 2)
		{
			closeNumberLabel.setVisible(true);
			closeToWorkLabel.setVisible(true);
			dateToWorkField.setVisible(true);
			toWorkDateButton.setVisible(true);
			closeNumberField.setVisible(true);
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{

		replaceNumberLabel = new JLabel();
		cardNumberField = new JTextField();
		reasonLabel = new JLabel();
		diagnosisScroll = new JScrollPane();
		diagnosisArea = new JTextArea();
		doctorLabel = new JLabel();
		doctorField = new JTextField();
		titleLabel = new JLabel();
		ageField = new JTextField();
		ageLabel = new JLabel();
		hintLabel = new JLabel();
		separator = new JSeparator();
		giveDateButton = new JButton();
		dateGiveField = new SDataTextField();
		dateGiveLabel = new JLabel();
		dateBeginField = new SDataTextField();
		beginDateButton = new JButton();
		dateEndField = new SDataTextField();
		endDateButton = new JButton();
		disabilityFromLabel = new JLabel();
		toLabel = new JLabel();
		reasonCombo = new JComboBox();
		diagnosisLabel = new JLabel();
		typeCombo = new JComboBox();
		cardNumberLabel = new JLabel();
		replaceNumberField = new JTextField();
		closeToWorkLabel = new JLabel();
		dateToWorkField = new SDataTextField();
		toWorkDateButton = new JButton();
		closeNumberField = new JTextField();
		closeNumberLabel = new JLabel();

		// Fixed 970 by 440 size with absolute positioning; each AbsoluteConstraints gives x, y,
		// width and height, where -1 means the component's preferred size.
		setMinimumSize(new Dimension(970, 440));
		setPreferredSize(new Dimension(970, 440));
		setLayout(new AbsoluteLayout());

		replaceNumberLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		replaceNumberLabel.setText("взамен №"); // NOI18N
		add(replaceNumberLabel, new AbsoluteConstraints(410, 80, 70, 20));

		cardNumberField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		cardNumberField.setMinimumSize(new Dimension(300, 21));
		// load writes KARTA_NUMBER and getValues reads it back under this same name.
		cardNumberField.setName("KARTA_NUMBER"); // NOI18N
		cardNumberField.setPreferredSize(new Dimension(60, 21));
		add(cardNumberField, new AbsoluteConstraints(100, 120, 80, -1));

		reasonLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		reasonLabel.setText("Причина"); // NOI18N
		add(reasonLabel, new AbsoluteConstraints(10, 270, 70, 20));

		diagnosisScroll.setMinimumSize(new Dimension(400, 66));
		diagnosisScroll.setPreferredSize(new Dimension(400, 66));

		diagnosisArea.setColumns(20);
		diagnosisArea.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		diagnosisArea.setLineWrap(true);
		diagnosisArea.setRows(5);
		diagnosisArea.setName("DIAGNOSIS"); // NOI18N
		diagnosisScroll.setViewportView(diagnosisArea);

		add(diagnosisScroll, new AbsoluteConstraints(100, 180, 580, 80));

		doctorLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		doctorLabel.setText("Врач"); // NOI18N
		add(doctorLabel, new AbsoluteConstraints(10, 380, 40, 20));

		doctorField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		doctorField.setName("DOCTOR"); // NOI18N
		doctorField.setPreferredSize(new Dimension(130, 21));
		add(doctorField, new AbsoluteConstraints(60, 380, 170, -1));

		titleLabel.setFont(new Font("SansSerif", 0, 18)); // NOI18N
		titleLabel.setForeground(new Color(0, 0, 153));
		titleLabel.setText("Листок нетрудоспособности"); // NOI18N
		titleLabel.setPreferredSize(new Dimension(350, 29));
		add(titleLabel, new AbsoluteConstraints(0, 0, -1, -1));

		ageField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		ageField.setMinimumSize(new Dimension(300, 21));
		ageField.setName("AGE"); // NOI18N
		ageField.setPreferredSize(new Dimension(200, 21));
		add(ageField, new AbsoluteConstraints(100, 150, 300, -1));

		ageLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		ageLabel.setText("Полных лет"); // NOI18N
		add(ageLabel, new AbsoluteConstraints(10, 150, -1, 20));

		hintLabel.setFont(new Font("SansSerif", 2, 12)); // NOI18N
		hintLabel.setForeground(new Color(0, 0, 102));
		hintLabel.setText("При необходимости измените данные"); // NOI18N
		hintLabel.setMinimumSize(new Dimension(300, 15));
		hintLabel.setPreferredSize(new Dimension(300, 15));
		add(hintLabel, new AbsoluteConstraints(0, 40, -1, -1));

		add(separator, new AbsoluteConstraints(0, 60, 600, 10));

		// The icon is loaded from a classpath resource, and the getResource result goes straight
		// to ImageIcon, so the image must be present when the panel is built.
		giveDateButton.setIcon(
				new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		giveDateButton.setMinimumSize(new Dimension(23, 23));
		giveDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		giveDateButton.setPreferredSize(new Dimension(23, 23));
		// Each calendar button gets its own listener, which forwards to one handler method on this
		// panel.
		giveDateButton.addActionListener(
				new GiveDateListener(this));
		add(giveDateButton, new AbsoluteConstraints(170, 79, -1, -1));

		dateGiveField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		dateGiveField.setName("DATE_GIVE"); // NOI18N
		add(dateGiveField, new AbsoluteConstraints(90, 80, 80, -1));

		dateGiveLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		dateGiveLabel.setText("Дата выдачи"); // NOI18N
		add(dateGiveLabel, new AbsoluteConstraints(10, 80, -1, 20));

		dateBeginField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		dateBeginField.setName("DATE_BEGIN"); // NOI18N
		add(dateBeginField, new AbsoluteConstraints(190, 310, 80, -1));

		beginDateButton.setIcon(
				new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		beginDateButton.setMinimumSize(new Dimension(23, 23));
		beginDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		beginDateButton.setPreferredSize(new Dimension(23, 23));
		beginDateButton.addActionListener(
				new BeginDateListener(this));
		add(beginDateButton, new AbsoluteConstraints(270, 309, -1, -1));

		dateEndField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		dateEndField.setName("DATE_END"); // NOI18N
		add(dateEndField, new AbsoluteConstraints(340, 310, 80, -1));

		endDateButton.setIcon(
				new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		endDateButton.setMinimumSize(new Dimension(23, 23));
		endDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		endDateButton.setPreferredSize(new Dimension(23, 23));
		endDateButton.addActionListener(
				new EndDateListener(this));
		add(endDateButton, new AbsoluteConstraints(420, 309, -1, -1));

		disabilityFromLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		disabilityFromLabel.setText("Освобождение от  работы с"); // NOI18N
		add(disabilityFromLabel, new AbsoluteConstraints(10, 310, 170, 20));

		toLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		toLabel.setText("по"); // NOI18N
		add(toLabel, new AbsoluteConstraints(310, 310, -1, 20));

		reasonCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		// getValues prints the item text as the reason, so editing an entry changes the printed
		// notice.
		reasonCombo.setModel(new DefaultComboBoxModel(new String[]{
			"01 - заболевание                               ",
			"02 - травма      ", "03 - карантин                              ",
			"04 - несчастный случай на производстве или его последствия                                    ",
			"05 - отпуск по беременности и родам            ",
			"06 - протезирование в стационаре               ",
			"07 - профессиональное заболевание или его обострение                                     ",
			"08 - долечивание в санатории", "09 - уход за больным членом семьи",
			"10 - иное состояние (отравление, проведение манипуляций и др.)",
			"11 - заболевание, указанное в п. 1 Перечня социально значимых заболеваний, утвержденного постановлением Правительства Российской Федерации от 01.12.2004 N 715",
			"12 - в случае заболевания ребенка, включенного в перечень заболеваний, определяемый Минздравсоцразвития России в соответствии с ч. 5 ст. 6 Федерального закона от 29.12.2006 N 255-ФЗ \"Об обязательном социальном страховании на случай временной нетрудоспособности и в связи с материнством\"",
			"13 - ребенок-инвалид",
			"14 - поствакцинальное осложнение или злокачественное новообразование у ребенка",
			"15 - ВИЧ-инфицированный ребенок"}));
		reasonCombo.setName("CODE"); // NOI18N
		add(reasonCombo, new AbsoluteConstraints(100, 270, 560, -1));

		diagnosisLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		diagnosisLabel.setText("Диагноз"); // NOI18N
		add(diagnosisLabel, new AbsoluteConstraints(10, 180, -1, 20));

		typeCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		// Item order matters: getValues and updateVisibility branch on indexes 0, 1 and 2, so
		// reordering or inserting items changes both.
		typeCombo.setModel(new DefaultComboBoxModel(new String[]{"первичный",
			"повторный", "закрытие ЛН"}));
		typeCombo.setName("CMB_TYPE"); // NOI18N
		// Registering here makes every change of type re-run updateVisibility.
		typeCombo.addItemListener(
				new TypeChangeListener(this));
		add(typeCombo, new AbsoluteConstraints(240, 80, 150, -1));

		cardNumberLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		cardNumberLabel.setText("Номер карты"); // NOI18N
		add(cardNumberLabel, new AbsoluteConstraints(10, 120, -1, 20));

		replaceNumberField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		// getValues reads this field through its reference rather than by this name.
		replaceNumberField.setName("NUMBER_SL"); // NOI18N
		add(replaceNumberField, new AbsoluteConstraints(470, 80, 140, -1));

		closeToWorkLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		closeToWorkLabel.setText("закрыт, к труду"); // NOI18N
		add(closeToWorkLabel, new AbsoluteConstraints(380, 340, 100, 20));

		dateToWorkField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		dateToWorkField.setName("DATE_TO_WORK"); // NOI18N
		add(dateToWorkField, new AbsoluteConstraints(480, 340, 80, -1));

		toWorkDateButton.setIcon(
				new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); // NOI18N
		toWorkDateButton.setMinimumSize(new Dimension(23, 23));
		toWorkDateButton.setName("BTN_DATE_NEXT_APPEAR"); // NOI18N
		toWorkDateButton.setPreferredSize(new Dimension(23, 23));
		toWorkDateButton.addActionListener(
				new ToWorkDateListener(this));
		add(toWorkDateButton, new AbsoluteConstraints(560, 339, -1, -1));

		closeNumberField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		closeNumberField.setName("NUMBER_CLOSE_LN"); // NOI18N
		closeNumberField.setPreferredSize(new Dimension(130, 21));
		add(closeNumberField, new AbsoluteConstraints(200, 340, 170, -1));

		closeNumberLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		closeNumberLabel.setText("Листок нетрудоспособности №"); // NOI18N
		add(closeNumberLabel, new AbsoluteConstraints(10, 340, 190, 20));
	}

	/**
	 * Forwards the issue-date calendar button to onGiveDateCalendar.
	 */
	private class GiveDateListener implements ActionListener
	{
		private final SickLeavePanel panel;

		public GiveDateListener(SickLeavePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			panel.onGiveDateCalendar(evt);
		}
	}

	/**
	 * Fills the issue date field from the calendar dialog.
	 *
	 * @param evt
	 */
	void onGiveDateCalendar(ActionEvent evt)
	{
		// Delegates to SOptionPane with the owner window and the issue-date field; the other
		// calendar handlers differ only in the field they pass.
		SOptionPane.setDateFromCalendarInField(owner, dateGiveField);
	}

	/**
	 * Forwards the begin-date calendar button to onBeginDateCalendar.
	 */
	private class BeginDateListener implements ActionListener
	{
		private final SickLeavePanel panel;

		public BeginDateListener(SickLeavePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			panel.onBeginDateCalendar(evt);
		}
	}

	final void onBeginDateCalendar(ActionEvent evt)
	{
		SOptionPane.setDateFromCalendarInField(owner, dateBeginField);
	}

	/**
	 * Forwards the end-date calendar button to onEndDateCalendar.
	 */
	private class EndDateListener implements ActionListener
	{
		private final SickLeavePanel panel;

		public EndDateListener(SickLeavePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			panel.onEndDateCalendar(evt);
		}
	}

	final void onEndDateCalendar(ActionEvent evt)
	{
		SOptionPane.setDateFromCalendarInField(owner, dateEndField);
	}

	/**
	 * Routes typeCombo item events to onTypeChanged.
	 */
	private class TypeChangeListener implements java.awt.event.ItemListener
	{
		private final SickLeavePanel panel;

		public TypeChangeListener(SickLeavePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void itemStateChanged(java.awt.event.ItemEvent e)
		{
			// A JComboBox selection change fires both a DESELECTED and a SELECTED event, and both
			// arrive here.
			panel.onTypeChanged(e);
		}
	}

	void onTypeChanged(ItemEvent evt)
	{
		// Ignores the event and rereads the current index, so handling both events of one change
		// gives the same result.
		updateVisibility();
	}

	/**
	 * Forwards the return-to-work calendar button to onToWorkDateCalendar.
	 */
	private class ToWorkDateListener implements ActionListener
	{
		private final SickLeavePanel panel;

		public ToWorkDateListener(SickLeavePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			panel.onToWorkDateCalendar(evt);
		}
	}

	final void onToWorkDateCalendar(ActionEvent evt)
	{
		// Targets the return-to-work field, which is visible only for the closing type.
		SOptionPane.setDateFromCalendarInField(owner, dateToWorkField);
	}

	/**
	 * Nothing to reload; consistent with isRefreshNeeded returning false.
	 */
	@Override
	public void refresh()
	{
	}

}
