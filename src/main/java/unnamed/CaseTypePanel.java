/*
 * Shows one patient and lets the user pick one of three mutually exclusive case kinds, then
 * signals a listener to move on. setPatient must run first: it stores the listener, fills the
 * patient label and enables or preselects radios from two counts of the patient's open records.
 * The Next button reaches onNextClick through CaseTypeNextListener, and onNextClick only signals
 * the listener. The chosen kind is read as a numeric code from getSelectedCaseType.
 */
package unnamed;

import casehistory.entity.Person;

import ru.medsoftpro.util.InterformListener;

/**
 * Выбор типа случая обращения (новый случай / посещение существующего / диспансерное наблюдение).
 */
public class CaseTypePanel extends javax.swing.JPanel {

    /**
     * Receives the Next signal; it is assigned only in setPatient, so onNextClick depends on
     * setPatient having run.
     */
    private InterformListener listener;

    public CaseTypePanel() {
        // The radios must exist before they can be grouped below.
        initComponents();
        typeGroup.add(existingCaseRadio); // Переключатели взаимоисключающие.
        typeGroup.add(newCaseRadio);
        typeGroup.add(dispensaryRadio);
    }

    /**
     * Привязка панели к пациенту: отображение краткой информации и активация вариантов случая.
     */
    public void setPatient(InterformListener listener, Person person) {
        this.listener = listener;
        patientLabel.setText(CaseHtmlFormatter.describePerson(person));
        // Both counts are taken with their filter arguments null, and these two numbers decide
        // which radios the user may pick.
        int unclosedDiseases = HospitalDao.countUnclosedCaseDiseases(person, null, null);
        int openDispensaries = DispensaryQueries.countOpenForPerson(person, null);
        // With no unclosed case diseases the existing-case radio is disabled and new case is
        // preselected; with, say, 2 the existing-case radio is selected instead.
        if (unclosedDiseases == 0) {
            existingCaseRadio.setEnabled(false);
            newCaseRadio.setSelected(true);
        } else {
            existingCaseRadio.setSelected(true);
        }
        // No open dispensary records disables the dispensary radio but leaves the current
        // selection as it is.
        if (openDispensaries == 0)
            dispensaryRadio.setEnabled(false);
    }

    /**
     * Возвращает id выбранного варианта случая обращения или -1, если ничего не выбрано.
     */
    public int getSelectedCaseType() {
        // The group allows at most one selected radio, so the order of checks only matters when
        // none is selected, which gives -1. For example, after setPatient with zero unclosed cases
        // newCaseRadio is selected and 1100 is returned.
        if (newCaseRadio.isSelected())
            return 1100;
        else if (existingCaseRadio.isSelected())
            return 1102;
        else if (dispensaryRadio.isSelected())
            return 1105;
        else
            return -1;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group is only created here; the constructor adds the radios to it after this method
        // returns.
        typeGroup = new javax.swing.ButtonGroup();
        titleLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        patientLabel = new javax.swing.JLabel();
        newCaseRadio = new javax.swing.JRadioButton();
        existingCaseRadio = new javax.swing.JRadioButton();
        dispensaryRadio = new javax.swing.JRadioButton();
        topSeparator = new javax.swing.JSeparator();
        nextButton = new javax.swing.JButton();

        // Each AbsoluteConstraints gives x, y, width and height in pixels, and a height of -1
        // keeps the component's preferred height.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is bold; the other labels and buttons use 0, which is plain.
        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18));
        titleLabel.setForeground(new java.awt.Color(0, 0, 102));
        titleLabel.setText("Выбор типа случая");
        titleLabel.setName("LBL_TITLE"); // NOI18N
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 530, 30));
        add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 760, 10));

        patientLabel.setBackground(new java.awt.Color(250, 250, 250));
        patientLabel.setFont(new java.awt.Font("Tahoma", 0, 13));
        patientLabel.setForeground(new java.awt.Color(0, 0, 51));
        // setPatient replaces this text with the HTML from CaseHtmlFormatter.describePerson.
        patientLabel.setText("<html><b>Пациент: </b>Иванов-Петров Сергей Николаевич, 01.01.1978 г.р. (35 лет) <br> Заречный, Лесная 1 кв 1 <br><b>Лечащий врач: </b>Смирнова Е.П. <html>");
        patientLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        patientLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(
            javax.swing.BorderFactory.createLineBorder(new java.awt.Color(225, 225, 225)), 
            javax.swing.BorderFactory.createEmptyBorder(1, 3, 1, 3)
        ));
        patientLabel.setOpaque(true);
        add(patientLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 630, 54));

        newCaseRadio.setFont(new java.awt.Font("Tahoma", 0, 14));
        newCaseRadio.setText("Новый случай заболевания");
        add(newCaseRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 310, -1));

        existingCaseRadio.setFont(new java.awt.Font("Tahoma", 0, 14));
        existingCaseRadio.setText("Посещение в уже существующий случай заболевания");
        add(existingCaseRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 470, -1));

        dispensaryRadio.setFont(new java.awt.Font("Tahoma", 0, 14));
        dispensaryRadio.setText("Посещения в случай диспансерного наблюдения");
        add(dispensaryRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 470, -1));
        add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 760, 10));

        nextButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        nextButton.setText("Далее >>");
        nextButton.setName("BTN_PREVIOUS"); // NOI18N
        nextButton.setPreferredSize(new java.awt.Dimension(150, 25));
        // Clicks reach onNextClick through CaseTypeNextListener.
        nextButton.addActionListener(new CaseTypeNextListener(this));
        add(nextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 410, 260, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Обработчик события нажатия кнопки "Далее".
     */
    final void onNextClick(java.awt.event.ActionEvent evt) {
        // Always sends 100, whichever radio is selected; the selection itself is not passed with
        // the signal.
        listener.action(100);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JRadioButton dispensaryRadio;
    private javax.swing.JRadioButton existingCaseRadio;
    private javax.swing.JButton nextButton;
    private javax.swing.JRadioButton newCaseRadio;
    private javax.swing.JLabel patientLabel;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JLabel titleLabel;
    private javax.swing.ButtonGroup typeGroup;
    // End of variables declaration//GEN-END:variables
}
