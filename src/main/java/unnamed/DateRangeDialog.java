/*
 * Lets the user pick a month, quarter, half-year or whole year, and on Принять converts the choice
 * into first-day and last-day strings plus a caption. Each radio or combo event records the chosen
 * month span and name in fromMonth, toMonth and periodName. onPrimaryAction combines these with
 * the year from yearCombo. Callers show the dialog, which blocks while application-modal, and then
 * read the getters.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Modal chooser of a report period: a month, a quarter, a half or the whole year of the chosen year.
 * getStartDate/getEndDate give dd.MM.yyyy text, "" when cancelled.
 */
public class DateRangeDialog extends JDialog {

	static final String[] MONTHS = { "январь", "февраль", "март", "апрель", "май", "июнь", "июль",
			"август", "сентябрь", "октябрь", "ноябрь", "декабрь" };
	static final String[] ROMAN = { "I", "II", "III", "IV" };

	/**
	 * Read once when the dialog is built. The year combo starts on this year and the month combo
	 * on the current month.
	 */
	private final int currentYear = new GregorianCalendar().get(Calendar.YEAR);
	private final JComboBox monthCombo = new JComboBox(MONTHS);
	private final JComboBox yearCombo;
	private final JRadioButton monthRadio = new JRadioButton("Месяц");
	private final JRadioButton[] quarterRadios = new JRadioButton[4];
	private final JRadioButton firstHalfRadio = new JRadioButton("I полугодие");
	private final JRadioButton secondHalfRadio = new JRadioButton("II полугодие");
	private final JRadioButton yearRadio = new JRadioButton("Год");

	/** First and last month (0-based) of the chosen period. */
	private int fromMonth;
	private int toMonth;
	/**
	 * The start and end text stay empty until Принять is pressed; Отмена only disposes, leaving
	 * them as they were.
	 */
	private String periodName = "";
	private String startDate = "";
	private String endDate = "";
	private String selectedRange = "";

	public DateRangeDialog(Window owner) {
		super(owner, "Выбор интервала", ModalityType.APPLICATION_MODAL);
		yearCombo = new JComboBox(new YearComboModel(this));
		yearCombo.setSelectedItem(Integer.toString(currentYear));
		monthCombo.setSelectedIndex(new GregorianCalendar().get(Calendar.MONTH));

		JPanel choices = new JPanel(new GridLayout(0, 2, 4, 4));
		choices.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		ButtonGroup group = new ButtonGroup();
		choices.add(monthRadio);
		choices.add(monthCombo);
		for (int i = 0; i < 4; i++) {
			quarterRadios[i] = new JRadioButton(ROMAN[i] + " квартал");
		}
		// All eight radios share one group. monthRadio is left out of the add loop because it
		// already sits beside the month combo in the first row.
		JRadioButton[] all = { monthRadio, quarterRadios[0], quarterRadios[1], quarterRadios[2],
				quarterRadios[3], firstHalfRadio, secondHalfRadio, yearRadio };
		for (JRadioButton r : all) {
			group.add(r);
			if (r != monthRadio) {
				choices.add(r);
			}
		}
		// An empty panel fills the cell beside the year radio, so the year combo starts a new row.
		choices.add(new JPanel());
		choices.add(yearCombo);

		monthRadio.addItemListener(new ItemForwarderMonth(this));
		quarterRadios[0].addItemListener(new ItemForwarderFirstQuarter(this));
		quarterRadios[1].addItemListener(new ItemForwarderSecondQuarter(this));
		quarterRadios[2].addItemListener(new ItemForwarderThirdQuarter(this));
		quarterRadios[3].addItemListener(new ItemForwarderFourthQuarter(this));
		firstHalfRadio.addItemListener(new ItemForwarderFirstHalf(this));
		secondHalfRadio.addItemListener(new ItemForwarderSecondHalf(this));
		yearRadio.addItemListener(new ItemForwarderFilter(this));
		monthCombo.addItemListener(new ItemStateRelayOne(this));
		monthCombo.addActionListener(new ActionForwarder3(this));
		yearCombo.addItemListener(new ItemStateRelayTwo(this));

		JButton ok = new JButton("Принять");
		ok.addActionListener(new PrimaryActionRelay(this));
		JButton cancel = new JButton("Отмена");
		cancel.addActionListener(new SecondaryActionRelay(this));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);

		getContentPane().add(choices, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Selected after the item listeners are attached, so they receive this SELECTED event;
		// before any event, fromMonth and toMonth are both 0.
		monthRadio.setSelected(true);
		pack();
		setLocationRelativeTo(owner);
	}

	public void showDialog() {
		setVisible(true);
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getSelectedRange() {
		return selectedRange;
	}

	public int getCurrentYear() {
		return currentYear;
	}

	private void choose(ItemEvent e, int from, int to, String name) {
		// DESELECTED events from the radio losing the selection are ignored, so the fields
		// describe the period selected last.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			fromMonth = from;
			toMonth = to;
			periodName = name;
		}
	}

	void onMonthSelected(ItemEvent e) {
		// Example: with март chosen in the combo, index 2 gives months 2 to 2 and the name "март
		// ". The trailing space keeps it apart from the year later.
		int m = monthCombo.getSelectedIndex();
		choose(e, m, m, MONTHS[m] + " ");
	}

	void onFirstQuarterSelected(ItemEvent e) {
		choose(e, 0, 2, "I квартал ");
	}

	void onSecondQuarterSelected(ItemEvent e) {
		choose(e, 3, 5, "II квартал ");
	}

	void onThirdQuarterSelected(ItemEvent e) {
		choose(e, 6, 8, "III квартал ");
	}

	void onFourthQuarterSelected(ItemEvent e) {
		choose(e, 9, 11, "IV квартал ");
	}

	void onFirstHalfSelected(ItemEvent e) {
		choose(e, 0, 5, "I полугодие ");
	}

	void onSecondHalfSelected(ItemEvent e) {
		choose(e, 6, 11, "II полугодие ");
	}

	/** The whole year. */
	void onFilterChanged(ItemEvent e) {
		choose(e, 0, 11, "");
	}

	/** A month chosen in the combo while the month period is on. */
	void onFirstItemChanged(ItemEvent e) {
		// A combo change while a quarter, half or year is selected is ignored here. The combo
		// fires this item event before its action event, and onActionPerformed then switches the
		// period to the month radio.
		if (e.getStateChange() == ItemEvent.SELECTED && monthRadio.isSelected()) {
			int m = monthCombo.getSelectedIndex();
			fromMonth = m;
			toMonth = m;
			periodName = MONTHS[m] + " ";
		}
	}

	/** The year is read when the dialog is accepted. */
	void onSecondItemChanged(ItemEvent e) {
	}

	/** Choosing a month in the combo switches the period to that month. */
	void onActionPerformed(ActionEvent e) {
		monthRadio.setSelected(true);
	}

	void onPrimaryAction(ActionEvent e) {
		int year = Integer.parseInt(yearCombo.getSelectedItem().toString());
		// The text goes into the callers' date fields, whose mask is dd.MM.yyyy.
		DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
		// Built on day 1, so moving to toMonth below can never spill into the following month.
		GregorianCalendar c = new GregorianCalendar(year, fromMonth, 1);
		startDate = df.format(c.getTime());
		c.set(Calendar.MONTH, toMonth);
		// getActualMaximum gives the real length of the month, 28 or 29 for February depending on
		// the year. Example for II квартал: 01.04 and 30.06 of the chosen year.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		endDate = df.format(c.getTime());
		// Example: the whole year has an empty name and gives "за " + year + " г."; a quarter puts
		// "II квартал " before the year.
		selectedRange = "за " + periodName + year + " г.";
		dispose();
	}

	void onSecondaryAction(ActionEvent e) {
		dispose();
	}
}
