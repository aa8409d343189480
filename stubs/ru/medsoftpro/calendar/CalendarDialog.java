// Stand-in for the maker's library class ru.medsoftpro.calendar.CalendarDialog (written from its callers):
// a modal month grid; a click on a day returns that date, closing the dialog returns null.
package ru.medsoftpro.calendar;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CalendarDialog extends JDialog {
    private final Calendar month = Calendar.getInstance();
    private final JLabel title = new JLabel("", SwingConstants.CENTER);
    private final JPanel days = new JPanel(new GridLayout(0, 7));
    private Date chosen;

    private CalendarDialog(Window owner, Date start) {
        super(owner, "Календарь", Dialog.ModalityType.APPLICATION_MODAL);
        month.setTime(start == null ? new Date() : start);
        month.set(Calendar.DAY_OF_MONTH, 1);
        JPanel head = new JPanel(new BorderLayout());
        head.add(stepButton("<", -1), BorderLayout.WEST);
        head.add(title, BorderLayout.CENTER);
        head.add(stepButton(">", 1), BorderLayout.EAST);
        add(head, BorderLayout.NORTH);
        add(days, BorderLayout.CENTER);
        showMonth();
        pack();
        setLocationRelativeTo(owner);
    }

    private JButton stepButton(String text, final int step) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                month.add(Calendar.MONTH, step);
                showMonth();
            }
        });
        return button;
    }

    private void showMonth() {
        title.setText(new SimpleDateFormat("LLLL yyyy").format(month.getTime()));
        days.removeAll();
        for (String name : new String[]{"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"}) {
            days.add(new JLabel(name, SwingConstants.CENTER));
        }
        int blanks = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday first
        for (int i = 0; i < blanks; i++) {
            days.add(new JLabel());
        }
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= last; day++) {
            final Calendar date = (Calendar) month.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            JButton button = new JButton(Integer.toString(day));
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    chosen = date.getTime();
                    dispose();
                }
            });
            days.add(button);
        }
        days.revalidate();
        days.repaint();
    }

    /** Shows the calendar at the given date (today if null); returns the chosen date, or null on cancel. */
    public static Date getDateFromCalendar(Window owner, Date start) {
        CalendarDialog dialog = new CalendarDialog(owner, start);
        dialog.setVisible(true);
        return dialog.chosen;
    }
}
