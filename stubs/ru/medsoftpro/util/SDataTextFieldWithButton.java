// Stand-in for the maker's library class ru.medsoftpro.util.SDataTextFieldWithButton (written from its callers):
// a date field with a button that opens the calendar.
package ru.medsoftpro.util;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SDataTextFieldWithButton extends JPanel {
    private final SDataTextField field = new SDataTextField();
    private final JButton button = new JButton("...");
    private Window parentFrame;
    private InterformListener observer;

    public SDataTextFieldWithButton() {
        super(new BorderLayout());
        add(field, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SOptionPane.setDateFromCalendarInField(parentFrame, field);
            }
        });
        field.setChangeListener(new InterformListener() {
            public void action(Object obj) {
                if (observer != null) {
                    observer.action(SDataTextFieldWithButton.this);
                }
            }
        });
    }

    public void setParentFrame(Window parent) {
        this.parentFrame = parent;
    }

    public void setObserver(InterformListener observer) {
        this.observer = observer;
    }

    public Date getDateValue() {
        return field.getDateValue();
    }

    public void setValue(Date date) {
        field.setDateValue(date);
    }

    public String getStringValue() {
        return field.getStringValue();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        field.setEnabled(enabled);
        button.setEnabled(enabled);
    }
}
