/*
 * Builds the operation-protocol note form: date, start and end times, operator, anesthesia choice,
 * and two pick-lists whose selections fill an operation name area and a protocol area. Two
 * SelectableListHelper instances own the lists; their refresh listeners rewrite the matching text
 * areas, and the EditLink buttons open a ReferencesDialog and then reload a helper. Callers must
 * call setAppearance before activate, which loads the reference lists on its first call only and
 * then fills operator and date. getNote turns the current field values into a new Note of type 3
 * whose text is HTML joined by <br/> tags.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.PopupCopy;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.STimeTextField;
import ru.medsoftpro.util.UniversalFocusPolicy;

public class OperationPanel extends JPanel implements NoteTypeChoice {

	/**
	 * Parent window for the ReferencesDialog opened by the edit listeners and for the calendar
	 * popup.
	 */
	final Dialog dialog;
	/**
	 * Becomes true once the reference lists are loaded, so later activate calls skip the reload.
	 */
	private boolean loaded = false;
	/**
	 * Source of the date and case data read by activate; null until setAppearance is called.
	 */
	private Appearance appearance;
	/**
	 * Drives operationList; through ProtocolRefreshListener its selection text replaces the
	 * protocol area.
	 */
	final SelectableListHelper operationHelper;
	/**
	 * Drives operationNameList; through OperationNameRefreshListener its selection text replaces
	 * the operation name area.
	 */
	final SelectableListHelper operationNameHelper;

	public OperationPanel(Dialog dialog) {
		// The focus policy and listeners below reference components, so initComponents has to
		// create them first.
		initComponents();
		this.dialog = dialog;
		// set local focus navigation order
		setupFocusOrder();
		loaded = false;
		// editNameButton reopens the reference dialog for the protocol list, and
		// editOperationButton does so for the operation name list.
		editNameButton.addListener(new OperationEditListener(this));
		editOperationButton.addListener(new OperationNameEditListener(this));
		// The listeners only read the helper fields when they fire, after the constructor has
		// assigned them.
		operationHelper = new SelectableListHelper(new ProtocolRefreshListener(
				this), operationList);
		operationNameHelper = new SelectableListHelper(
				new OperationNameRefreshListener(this), operationNameList);
	}

	/**
	 * Tab order runs date, start time, end time, operator, anesthesia, operation name, protocol;
	 * the panel supplies this policy to its own children.
	 */
	private void setupFocusOrder() {
		UniversalFocusPolicy focusPolicy = new UniversalFocusPolicy();
		focusPolicy.setComponents(new Component[] { dateField, startTimeField,
				endTimeField, operatorField, anesthesiaBox,
				operationNameArea, protocolArea });
		setFocusTraversalPolicy(focusPolicy);
		setFocusTraversalPolicyProvider(true);
	}

	@Override
	public String getTitle() {
		return "Протокол операции";
	}


	@Override
	public String toString() {
		return "Протокол операции";
	}

	/**
	 * Matches the note type that getNote stores.
	 */
	@Override
	public Integer getNoteType() {
		return 3;
	}

	@Override
	public Note getNote() {
		Note note = new Note();
		note.setNoteText(buildNoteText());
		// Creation time is the current moment, while the note date comes from the date field
		// combined with the start time.
		note.setDateCreate(new Date());
		note.setDateNote(CaseHistoryUtil.combineDateTime(dateField,
				startTimeField));
		note.setNoteType(3);
		note.setDoctor(LoginSession.getInstance().getDoctor());
		note.setNoteName("Протокол операции");
		return note;
	}

	/**
	 * Example: operator A, anesthesia X, date D, times 10:00 and 11:30, name N and protocol p give
	 * Оператор: A<br/>Анестезия: X<br/>Дата операции: D (10:00 - 11:30)<br/><br/>Название
	 * операции: N<br/><br/>P<br/>. That string then goes through stripTrailingBr, and p has its
	 * first letter capitalised.
	 */
	public String buildNoteText() {
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
		DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
		StringBuilder str = new StringBuilder();
		str.append("Оператор: ").append(operatorField.getText()).append("<br/>");
		// Index -1 means no anesthesia is selected, and then the whole line is left out.
		if (anesthesiaBox.getSelectedIndex() != -1) {
			str.append("Анестезия: ").append(anesthesiaBox.getSelectedItem())
					.append("<br/>");
		}
		if (!dateField.isEmpty()) {
			str.append("Дата операции: ").append(
					dateField.getStringValue());
		}
		// The time range is added only when both times are filled. It follows the date text on the
		// same line, or the previous <br/> when the date is empty.
		if (!startTimeField.isEmpty() && !endTimeField.isEmpty()) {
			str.append(" (").append(startTimeField.getValue()).append(" - ");
			str.append(endTimeField.getValue()).append(")");
		}
		// These tags end the date line even when no date or time was written, leaving a blank line
		// before the name.
		str.append("<br/>");
		str.append("<br/>");
		str.append("Название операции: ").append(operationNameArea.getText());
		str.append("<br/>").append("<br/>");
		str.append(
				CaseHistoryUtil.capitalizeFirstSafe(protocolArea.getText()))
				.append("<br/>");
		return CaseHistoryUtil.stripTrailingBr(str.toString());
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	public void setAppearance(Appearance appearance) {
		this.appearance = appearance;
	}

	/**
	 * Precondition: setAppearance has run, because appearance is dereferenced below on every call.
	 */
	@Override
	public void activate() {
		// Reference lists are read once per panel; after that only the edit listeners reload them.
		if (!loaded) {
			// load drop-down lists
			operationHelper.setItems(new ReferenceListModel2()
					.getModel("LIST_OPERATION"));
			operationNameHelper.setItems(new ReferenceListModel2()
					.getModel("LIST_OPERATION_NAME"));
			loaded = true;
		}
		// Only when the case has a non-blank clinical diagnosis is the operator set to the
		// logged-in doctor's formatted name, replacing any typed operator on each activation.
		if (appearance.getCaseDisease().getDiagnosisClin() != null
				&& !appearance.getCaseDisease().getDiagnosisClin().trim().isEmpty()) {
			LoginSession session = LoginSession.getInstance();
			operatorField.setText(CaseHistoryUtil.formatDoctorName(session
					.getDoctor()));
		}
		// always set appearance date
		dateField.setDateValue(appearance.getDateAppear());
	}

	/**
	 * This note type supplies no item list; callers receive null.
	 */
	@Override
	public List getItems() {
		return null;
	}

	/**
	 * The type is fixed at 3, so the value passed in is ignored.
	 */
	@Override
	public void setNoteType(int v) {
	}

	/**
	 * Every component sits at fixed pixel coordinates in a 700 by 570 absolute layout. Moving one
	 * means editing its AbsoluteConstraints, where a width or height of -1 keeps the preferred
	 * size.
	 */
	private void initComponents() {
		popupMenu = new PopupCopy();
		startLabel = new JLabel();
		dateField = new SDataTextField();
		startTimeField = new STimeTextField();
		calendarButton = new JButton();
		dateLabel = new JLabel();
		endTimeField = new STimeTextField();
		endLabel = new JLabel();
		operatorLabel = new JLabel();
		anesthesiaLabel = new JLabel();
		protocolScroll = new JScrollPane();
		protocolArea = new JTextArea();
		anesthesiaBox = new JComboBox();
		operatorField = new JTextField();
		operationListScroll = new JScrollPane();
		operationList = new JList();
		nameLabel = new JLabel();
		editNameButton = new EditLink();
		hintLabel = new JLabel();
		editHintLabel = new JLabel();
		operationNameListScroll = new JScrollPane();
		operationNameList = new JList();
		operationNameScroll = new JScrollPane();
		operationNameArea = new JTextArea();
		editOperationButton = new EditLink();
		operationLabel = new JLabel();
		setMinimumSize(new Dimension(700, 570));
		setPreferredSize(new Dimension(700, 570));
		setLayout(new AbsoluteLayout());
		startLabel.setFont(new Font("Tahoma", 0, 12));
		startLabel.setText("начало");
		add(startLabel, new AbsoluteConstraints(260, 10, 50, 20));
		// All text fields and areas share this one PopupCopy menu as their context menu.
		dateField.setComponentPopupMenu(popupMenu);
		dateField.setFont(new Font("Tahoma", 0, 12));
		add(dateField, new AbsoluteConstraints(110, 10, 80, -1));
		startTimeField.setComponentPopupMenu(popupMenu);
		startTimeField.setFont(new Font("Tahoma", 0, 12));
		add(startTimeField, new AbsoluteConstraints(310, 10, 50, -1));
		calendarButton
				.setIcon(new ImageIcon(
						getClass().getResource("/resources/image/calendar.png")));
		calendarButton.setMinimumSize(new Dimension(23, 23));
		calendarButton.setPreferredSize(new Dimension(23, 23));
		calendarButton.addActionListener(new CalendarButtonListener2(this));
		add(calendarButton, new AbsoluteConstraints(190, 10, -1, -1));
		dateLabel.setFont(new Font("Tahoma", 0, 12));
		dateLabel.setText("Дата операции");
		add(dateLabel, new AbsoluteConstraints(10, 10, 120, 20));
		endTimeField.setComponentPopupMenu(popupMenu);
		endTimeField.setFont(new Font("Tahoma", 0, 12));
		add(endTimeField, new AbsoluteConstraints(430, 10, 50, -1));
		endLabel.setFont(new Font("Tahoma", 0, 12));
		endLabel.setText("конец");
		add(endLabel, new AbsoluteConstraints(380, 10, 60, 20));
		operatorLabel.setFont(new Font("Tahoma", 0, 12));
		operatorLabel.setText("Оператор");
		add(operatorLabel, new AbsoluteConstraints(10, 40, 100, 20));
		anesthesiaLabel.setFont(new Font("Tahoma", 0, 12));
		anesthesiaLabel.setText("Анестезия");
		add(anesthesiaLabel, new AbsoluteConstraints(10, 70, 100, 20));
		protocolArea.setColumns(20);
		protocolArea.setFont(new Font("Tahoma", 0, 12));
		protocolArea.setLineWrap(true);
		protocolArea.setRows(5);
		protocolArea.setWrapStyleWord(true);
		protocolArea.setComponentPopupMenu(popupMenu);
		protocolScroll.setViewportView(protocolArea);
		add(protocolScroll, new AbsoluteConstraints(350, 320, 340, 230));
		anesthesiaBox.setFont(new Font("Tahoma", 0, 12));
		// Five fixed anesthesia choices; buildNoteText writes the selected text into the note as
		// it stands.
		anesthesiaBox
				.setModel(new DefaultComboBoxModel(
						new String[] { "местная анестезия",
								"эндотрахеальный наркоз",
								"внутривенная анестезия",
								"спиномозговая анестезия",
								"перидуральная анестезия" }));
		add(anesthesiaBox, new AbsoluteConstraints(80, 70, 190, -1));
		operatorField.setFont(new Font("Tahoma", 0, 12));
		operatorField.setComponentPopupMenu(popupMenu);
		add(operatorField, new AbsoluteConstraints(110, 40, 220, -1));
		operationList.setFont(new Font("Tahoma", 0, 12));
		// Holds fixed strings until activate hands LIST_OPERATION to operationHelper, which
		// manages this list.
		operationList.setModel(new PreoperativeListModel(this));
		operationList.setName("LIST_PREOPERATIVE");
		operationListScroll.setViewportView(operationList);
		add(operationListScroll, new AbsoluteConstraints(10, 320, 330, 230));
		nameLabel.setFont(new Font("Tahoma", 0, 12));
		nameLabel.setText("Название");
		add(nameLabel, new AbsoluteConstraints(10, 300, 160, -1));
		editNameButton.setText("изменить...");
		editNameButton.setFont(new Font("Tahoma", 0, 12));
		add(editNameButton, new AbsoluteConstraints(200, 297, 80, 20));
		hintLabel.setForeground(new Color(0, 51, 51));
		hintLabel
				.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
		add(hintLabel, new AbsoluteConstraints(10, 550, 400, 20));
		editHintLabel.setFont(new Font("Tahoma", 0, 12));
		editHintLabel.setText("Отредактируйте получившийся текст");
		add(editHintLabel, new AbsoluteConstraints(350, 300, 260, -1));
		operationNameList.setFont(new Font("Tahoma", 0, 12));
		// Holds fixed strings until activate hands LIST_OPERATION_NAME to operationNameHelper,
		// which manages this list.
		operationNameList.setModel(new OperationListModel(this));
		operationNameList.setName("LIST_PREOPERATIVE");
		operationNameListScroll.setViewportView(operationNameList);
		add(operationNameListScroll, new AbsoluteConstraints(10, 130, 330, 150));
		operationNameArea.setColumns(20);
		operationNameArea.setFont(new Font("Tahoma", 0, 12));
		operationNameArea.setLineWrap(true);
		operationNameArea.setRows(5);
		operationNameArea.setWrapStyleWord(true);
		operationNameArea.setComponentPopupMenu(popupMenu);
		operationNameScroll.setViewportView(operationNameArea);
		add(operationNameScroll, new AbsoluteConstraints(350, 130, 340, 150));
		editOperationButton.setText("изменить...");
		editOperationButton.setFont(new Font("Tahoma", 0, 12));
		add(editOperationButton, new AbsoluteConstraints(210, 107, 80, 20));
		operationLabel.setFont(new Font("Tahoma", 0, 12));
		operationLabel.setText("Операция");
		add(operationLabel, new AbsoluteConstraints(10, 110, 160, -1));
	}

	/**
	 * Opens a calendar owned by dialog and writes the chosen date into dateField.
	 */
	void openCalendar(ActionEvent evt) {
		SOptionPane.setDateFromCalendarInField(dialog, dateField);
	}

	private JButton calendarButton;
	private JComboBox anesthesiaBox;
	private JLabel operatorLabel;
	private JLabel anesthesiaLabel;
	private JLabel nameLabel;
	private JLabel operationLabel;
	private JLabel startLabel;
	private JLabel dateLabel;
	private JLabel endLabel;
	private JLabel hintLabel;
	private JLabel editHintLabel;
	private JScrollPane operationListScroll;
	private JScrollPane operationNameListScroll;
	private JScrollPane protocolScroll;
	private JScrollPane operationNameScroll;
	private EditLink editNameButton;
	private EditLink editOperationButton;
	private JList operationList;
	private JList operationNameList;
	private PopupCopy popupMenu;
	private SDataTextField dateField;
	/**
	 * Package-private, like operationNameArea, so the refresh and edit listeners can read and
	 * replace the text.
	 */
	JTextArea protocolArea;
	JTextArea operationNameArea;
	private JTextField operatorField;
	private STimeTextField startTimeField;
	private STimeTextField endTimeField;

}
