// Stand-in for the maker's library class ru.medsoftpro.calendar.CalendarDialogMonth (written from its callers):
// a modal month picker; returns the first day of the chosen month, or null on cancel.
package ru.medsoftpro.calendar;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class CalendarDialogMonth extends JDialog {
    private Date chosen;

    private CalendarDialogMonth(Date start) {
        setTitle("Выбор месяца");
        setModal(true);
        final Calendar cal = Calendar.getInstance();
        cal.setTime(start == null ? new Date() : start);
        final JSpinner year = new JSpinner(new SpinnerNumberModel(cal.get(Calendar.YEAR), 1900, 2999, 1));
        year.setEditor(new JSpinner.NumberEditor(year, "#"));
        add(year, BorderLayout.NORTH);
        JPanel months = new JPanel(new GridLayout(4, 3));
        String[] names = new DateFormatSymbols().getMonths();
        for (int m = 0; m < 12; m++) {
            final int month = m;
            JButton button = new JButton(names[m]);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Calendar result = Calendar.getInstance();
                    result.clear();
                    result.set((Integer) year.getValue(), month, 1);
                    chosen = result.getTime();
                    dispose();
                }
            });
            months.add(button);
        }
        add(months, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(null);
    }

    public static Date getDateFromCalendar(Date start) {
        CalendarDialogMonth dialog = new CalendarDialogMonth(start);
        dialog.setVisible(true);
        return dialog.chosen;
    }
}
