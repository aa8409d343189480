/*
 * Labelled date input: a caption and an SDataTextFieldWithButton placed side by side with
 * AbsoluteLayout. The getters and the setter pass straight through to the field. getDateText
 * returns the field's string form, while getDate returns its Date value, and isDateEmpty is true
 * exactly when that Date is null.
 */
package unnamed;

import java.util.Date;

import javax.swing.JPanel;

import ru.medsoftpro.util.SDataTextFieldWithButton;

/**
 * <b>Подпанель "Дата проведения"</b>
 */
public class MeetingDatePanel extends JPanel {

    private javax.swing.JLabel label;
    private SDataTextFieldWithButton dateField;

    public MeetingDatePanel() {
        initComponents();
    }

    private void initComponents() {

        label = new javax.swing.JLabel();
        dateField = new SDataTextFieldWithButton();

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        label.setFont(new java.awt.Font("Tahoma", 0, 12));
        label.setText("Дата проведения");
        add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));
        // x 110 puts the field to the right of the caption at x 0, and -1 for width and height
        // means the field keeps its preferred size.
        add(dateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 0, -1, -1));
    }

    /** Получить текст поля даты */
    public String getDateText() {
        return dateField.getStringValue();
    }

    /** Получить значение даты */
    public Date getDate() {
        return dateField.getDateValue();
    }

    /** Поле даты пустое? */
    public boolean isDateEmpty() {
        return dateField.getDateValue() == null;
    }

    /** Выставить дату */
    public void setDate(Date date) {
        dateField.setValue(date);
    }
}
