/*
 * Shows one week of a cabinet's appearances: seven day headers above a scrolling SheduleDayPanel
 * grid, plus a date-range label and two week-stepping buttons. load stores the cabinet and the
 * calendar, gets the seven dates from ScheduleTimes, then fills the range label, the grid and the
 * headers in that order; reload repeats these steps from the stored state. Grid events come back
 * through SchedulerEventHandler, which recolours dayHeaders, while header clicks go through
 * DayLabelMouseListener to the grid. Most state queries simply delegate to grid.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;

public class WeekSchedulePanel extends JPanel {

    /**
     * Set by load; reload and the week buttons read and shift it, so load must run before them.
     */
    private GregorianCalendar weekStart;
    private Cabinet cabinet;
    /**
     * Becomes true after the first updateHeaders, so the click listeners are attached only once.
     */
    private boolean headersWired;
    /**
     * Seven DayHeader objects; list index k holds day number k + 1.
     */
    final List dayHeaders = new ArrayList();
    /**
     * Called with null after each week change and each grid event, so it must be set before either
     * happens.
     */
    InterformListener listener;

    public WeekSchedulePanel() {
        initComponents();
        
        // The keys passed to getLabel below match the names initComponents set on the seven title
        // labels.
        ComponentsManager manager = new ComponentsManager(this);

        grid.setListener(new SchedulerEventHandler(this));

        for (int i = 1; i <= 7; ++i) {
            DayHeader header = new DayHeader(this, manager.getLabel("LBL_TITLE_" + Integer.toString(i)), i);

            dayHeaders.add(header);
        }
    }

    /**
     * Only the height changes; the width stays at the 922 px set in initComponents.
     */
    public void setGridHeight(int height) {
        scroll.setMinimumSize(new Dimension(922, height));
        scroll.setPreferredSize(new Dimension(922, height));
    }

    /**
     * Clears the grid's days and drops every header selection; headers keep their text and their
     * marked flags.
     */
    public void refresh() {
        grid.clearDays();

        unselectAll();
    }

    public void setListener(InterformListener handler) {
        listener = handler;
    }

    public void load(Cabinet cabinet, GregorianCalendar calendar) {
        // Kept by reference, so later week shifts also change the caller's calendar object.
        weekStart = calendar;
        this.cabinet = cabinet;

        // The range label and the headers expect exactly seven dates: fewer makes dates.get(6)
        // fail, and more overrun dayHeaders.
        List<Date> dates = ScheduleTimes.getWeekDates(calendar);

        updateRange(dates);

        grid.loadShedule(dates, cabinet);

        updateHeaders(dates);
    }

    /**
     * Same steps as load, but from the stored weekStart and cabinet; used after a week shift.
     */
    public void reload() {
        List<Date> dates = ScheduleTimes.getWeekDates(weekStart);

        updateRange(dates);

        grid.loadShedule(dates, cabinet);

        updateHeaders(dates);
    }

    /**
     * Assumes exactly seven headers, as the constructor builds.
     */
    final void unselectAll() {
        for (int i = 0; i < 7; ++i) {
            ((DayHeader) dayHeaders.get(i)).setSelected(false);
        }
    }

    private void updateHeaders(List<Date> dates) {
        int i = 0;

        for (Date date : dates) {
            // Each header shows the medium-style date on one line and the weekday name below it,
            // using HTML in the label.
            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
            String text = "<html>" + format.format(date) + "<br/>" + CaseHistoryUtil.getWeekdayName(date) + "</html>";

            ((DayHeader) dayHeaders.get(i)).setText(text);
            ++i;
        }

        for (int k = 0; k < 7; ++k) {
            // Listeners are added only on the first call, so a reload does not stack another click
            // handler; the hand cursor is set on every call.
            if (!headersWired) {
                ((DayHeader) dayHeaders.get(k)).addClickListener(new DayLabelMouseListener(this, (DayHeader) dayHeaders.get(k)));
            }
            ((DayHeader) dayHeaders.get(k)).setCursorStyle(new Cursor(Cursor.HAND_CURSOR));
        }
        headersWired = true;
    }

    private void updateRange(List<Date> dates) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // The range text is the first and seventh dates joined by " / ".
        String text = format.format(dates.get(0)) + " / " + format.format(dates.get(6));

        rangeLabel.setText(text);
    }

    public AppearLabel getSelectedAppear() {
        return grid.getFirstEntry();
    }

    public AppearancePanel2 getSelectedColumn() {
        return grid.findActiveDay();
    }

    /**
     * setGridEnabled and hasSpareCells both use the grid's busy flag, one writing it and one
     * reading it.
     */
    public void setGridEnabled(boolean state) {
        grid.setBusy(state);
    }

    /**
     * setGridLocked and hasSelection both use the grid's changed flag, so locking the grid makes
     * hasSelection true.
     */
    public void setGridLocked(boolean lock) {
        grid.setChanged(lock);
    }

    public boolean hasSelection() {
        return grid.isChanged();
    }

    /**
     * True only when some header is both selected and marked.
     */
    public boolean hasMarkedDay() {
        for (int i = 0; i < 7; ++i) {
            if (((DayHeader) dayHeaders.get(i)).isSelected() && ((DayHeader) dayHeaders.get(i)).isMarked()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasSpareCells() {
        return grid.isBusy();
    }

    /**
     * Absolute layout: the buttons and range label sit on the top row, the headers at y 35 and 130
     * px apart from x 1 (1, 131, ..., 781), each 124 px wide, and the grid's scroll pane at y 90.
     */
    private void initComponents() {
        scroll = new JScrollPane();
        grid = new SheduleDayPanel();
        dayLabel1 = new JLabel();
        dayLabel2 = new JLabel();
        dayLabel4 = new JLabel();
        dayLabel3 = new JLabel();
        dayLabel5 = new JLabel();
        dayLabel6 = new JLabel();
        dayLabel7 = new JLabel();
        nextButton = new JButton();
        rangeLabel = new JLabel();
        prevButton = new JButton();

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        scroll.setBorder(null);
        scroll.setMinimumSize(new java.awt.Dimension(922, 410));
        scroll.setPreferredSize(new java.awt.Dimension(922, 410));
        scroll.setViewportView(grid);

        add(scroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 90, -1, -1));

        dayLabel1.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel1.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel1.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel1.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel1.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel1.setName("LBL_TITLE_1");
        dayLabel1.setOpaque(true);
        dayLabel1.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 35, -1, -1));

        dayLabel2.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel2.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel2.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel2.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel2.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel2.setName("LBL_TITLE_2");
        dayLabel2.setOpaque(true);
        dayLabel2.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(131, 35, -1, -1));

        dayLabel4.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel4.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel4.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel4.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel4.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel4.setName("LBL_TITLE_4");
        dayLabel4.setOpaque(true);
        dayLabel4.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(391, 35, -1, -1));

        dayLabel3.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel3.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel3.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel3.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel3.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel3.setName("LBL_TITLE_3");
        dayLabel3.setOpaque(true);
        dayLabel3.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(261, 35, -1, -1));

        dayLabel5.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel5.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel5.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel5.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel5.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel5.setName("LBL_TITLE_5");
        dayLabel5.setOpaque(true);
        dayLabel5.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(521, 35, -1, -1));

        dayLabel6.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel6.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel6.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel6.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel6.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel6.setName("LBL_TITLE_6");
        dayLabel6.setOpaque(true);
        dayLabel6.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(651, 35, -1, -1));

        dayLabel7.setBackground(new java.awt.Color(153, 255, 153));
        dayLabel7.setFont(new java.awt.Font("Tahoma", 0, 12));
        dayLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel7.setText("<html>24.01.2019<br/>Четверг</html>");
        dayLabel7.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(153, 255, 153), 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        dayLabel7.setMinimumSize(new java.awt.Dimension(124, 50));
        dayLabel7.setName("LBL_TITLE_7");
        dayLabel7.setOpaque(true);
        dayLabel7.setPreferredSize(new java.awt.Dimension(124, 50));
        add(dayLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(781, 35, -1, -1));

        // nextButton shows the left arrow and reaches onPrevWeek through PrevWeekListener;
        // prevButton shows the right arrow and reaches onResetWeek through NextWeekListener.
        nextButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/left-arrow.png")));
        nextButton.addActionListener(new PrevWeekListener(this));
        add(nextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, -1, 40, 27));

        rangeLabel.setBackground(new Color(255, 255, 255));
        rangeLabel.setFont(new Font("Tahoma", 0, 13)); 
        rangeLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        rangeLabel.setOpaque(true);
        add(rangeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 150, 25));

        prevButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/right-arrow.png")));
        prevButton.addActionListener(new NextWeekListener(this));
        add(prevButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, -1, 40, 27));
    }

    /**
     * Moves weekStart back 14 days (for example, a calendar on day 15 of a month moves to day 1),
     * reloads, then notifies listener.
     */
    void onPrevWeek(ActionEvent actionEvent) {
        weekStart.add(Calendar.WEEK_OF_YEAR, -2);

        reload();

        listener.action(null);
    }

    /**
     * Adding zero weeks leaves weekStart unchanged, so this reloads the current week and then
     * notifies listener.
     */
    void onResetWeek(ActionEvent actionEvent) {
        weekStart.add(Calendar.WEEK_OF_YEAR, 0);

        reload();

        listener.action(null);
    }

    private JLabel dayLabel1;
    private JLabel dayLabel2;
    private JLabel dayLabel3;
    private JLabel dayLabel4;
    private JLabel dayLabel5;
    private JLabel dayLabel6;
    private JLabel dayLabel7;
    private JLabel rangeLabel;
    private JButton nextButton;
    private JButton prevButton;
    /**
     * Package-visible so DayLabelMouseListener can reach the grid directly.
     */
    SheduleDayPanel grid;
    private JScrollPane scroll;
}
