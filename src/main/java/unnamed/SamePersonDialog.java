/*
 * Modal dialog, opened over another dialog, that warns that the person being entered already
 * exists in the database and asks whether this is the same person. Callers fill the label with
 * showPerson, make the dialog visible, and after it closes read isConfirmed. The yes button sets
 * the result to true and the no button sets it to false, and both dispose the dialog. Clicks reach
 * these handlers through YesButtonListener and NoButtonListener, and all components sit at fixed
 * absolute positions.
 */
package unnamed;

import casehistory.entity.Person;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.DateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class SamePersonDialog extends JDialog {
    /**
     * Starts as true, so closing the dialog with the window's close button, which disposes it
     * without touching this field, reports the person as confirmed.
     */
    private boolean confirmed = true;
    private JButton noButton;
    private JLabel personLabel;
    private JButton yesButton;
    private JLabel warningLabel;

    public SamePersonDialog(Dialog dialog) {
        super(dialog, true);
        initComponents();
        // Placement comes after initComponents because pack has by then fixed the dialog's size,
        // which centering needs.
        setLocationRelativeTo(dialog);
    }

    /**
     * Builds an HTML label with three lines: the full name, then the birth date in the default
     * date format, then a prefix followed by the address from CaseHistoryUtil.formatAddress.
     */
    public void showPerson(Person person) {
        DateFormat dateInstance = DateFormat.getDateInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append(person.getSurname()).append(" ");
        sb.append(person.getName()).append(" ");
        sb.append(person.getPatronymic()).append("<br>");
        sb.append(dateInstance.format(person.getDateBirth())).append("<br>");
        sb.append("прожив: ").append(CaseHistoryUtil.formatAddress(person)).append(" ");
        sb.append("</html>");
        this.personLabel.setText(sb.toString());
    }

    /**
     * Meaningful once the modal dialog has closed.
     */
    public boolean isConfirmed() {
        return this.confirmed;
    }

    private void initComponents() {
        this.personLabel = new JLabel();
        this.warningLabel = new JLabel();
        this.yesButton = new JButton();
        this.noButton = new JButton();
        // Operation 2 is DISPOSE_ON_CLOSE; the font style 0 used below is Font.PLAIN, and vertical
        // alignment 1 is SwingConstants.TOP.
        setDefaultCloseOperation(2);
        setMinimumSize(new Dimension(435, 360));
        getContentPane().setLayout(new AbsoluteLayout());
        this.personLabel.setFont(new Font("Tahoma", 0, 18));
        this.personLabel.setText("<html>Кузнецов Олег Сергеевич<br> 01.01.1980 г.р.<br>\nпрож: Центральный район, с. Примерное, Садовая 1 кв 1</html>");
        this.personLabel.setVerticalAlignment(1);
        this.personLabel.setMinimumSize(new Dimension(390, 110));
        this.personLabel.setPreferredSize(new Dimension(390, 110));
        // AbsoluteConstraints take x, y, width and height; a value of -1 leaves that dimension to
        // the component's preferred size.
        getContentPane().add(this.personLabel, new AbsoluteConstraints(10, 130, 400, -1));
        this.warningLabel.setFont(new Font("Tahoma", 0, 14));
        this.warningLabel.setForeground(new Color(255, 0, 0));
        this.warningLabel.setText("<html><b>Внимание!!!</b> <br><br>Человек, данные которого вы вводите, уже есть в базе данных!\n<br>\nПосмотрите внимательно, тот ли это человек.<br>\nЕсли это он нажмите соответствующую кнопку.\n</html>");
        this.warningLabel.setVerticalAlignment(1);
        this.warningLabel.setMinimumSize(new Dimension(400, 110));
        this.warningLabel.setPreferredSize(new Dimension(400, 110));
        getContentPane().add(this.warningLabel, new AbsoluteConstraints(10, 10, -1, -1));
        this.yesButton.setFont(new Font("Tahoma", 0, 12));
        this.yesButton.setText("Да, это именно этот человек");
        this.yesButton.setPreferredSize(new Dimension(300, 25));
        this.yesButton.addActionListener(new YesButtonListener(this));
        getContentPane().add(this.yesButton, new AbsoluteConstraints(10, 260, 400, 23));
        this.noButton.setFont(new Font("Tahoma", 0, 12));
        this.noButton.setText("Нет, я ввожу данные о другом человеке");
        this.noButton.setPreferredSize(new Dimension(300, 25));
        this.noButton.addActionListener(new NoButtonListener(this));
        getContentPane().add(this.noButton, new AbsoluteConstraints(10, 290, 400, 23));
        pack();
    }

    private void onYesClicked(ActionEvent evt) {
        this.confirmed = true;
        dispose();
    }

    final void onNoClicked(ActionEvent evt) {
        this.confirmed = false;
        dispose();
    }

    /**
     * Static bridge that lets YesButtonListener reach the private onYesClicked; onNoClicked is
     * package-visible and is called directly.
     */
    static void access$000(SamePersonDialog dialog, ActionEvent event) {
        dialog.onYesClicked(event);
    }
}
