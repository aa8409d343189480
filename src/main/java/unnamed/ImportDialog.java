/*
 * Dialog that imports data from a database of the previous program version. The user picks the
 * database folder, by typing or through chooseDatabase, and ticks settings and/or patients;
 * startImport then opens a LegacyDatabase on that path. Settings are copied at once on the calling
 * thread, while the patient list is copied by a background worker started from
 * LegacyDatabase.startImport. The InterformListener given to the constructor is handed to
 * LegacyDatabase, and the worker calls it after a successful, uncancelled patient import.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

public class ImportDialog extends JDialog {

    private ProgressDialog progressDialog = new ProgressDialog(this);
    private InterformListener listener;

    /** Creates new form ImportDialog */
    public ImportDialog(java.awt.Window parent, InterformListener listener) {
        // Document modality blocks input to the parent window while the dialog is open.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        this.listener = listener;
        setLocationRelativeTo(parent);
        // Both tables start selected; this must follow initComponents, which creates the check
        // boxes.
        patientsCheckBox.setSelected(true);
        settingsCheckBox.setSelected(true);
    }

    public void showWithDefaultPath() {
        // Each call overwrites whatever path was entered before with the usual location of the old
        // program's database, then shows the dialog.
        pathField.setText("C:\\JavaApplications\\ambulatoria\\AmbulatDB");
        setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panel = new javax.swing.JPanel();
        selectDatabaseLabel = new javax.swing.JLabel();
        settingsCheckBox = new javax.swing.JCheckBox();
        patientsCheckBox = new javax.swing.JCheckBox();
        pathField = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        importButton = new javax.swing.JButton();
        infoLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        okButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        selectDatabaseLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        selectDatabaseLabel.setText("Выберите базу данных ");
        panel.add(selectDatabaseLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 570, 20));

        settingsCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        settingsCheckBox.setText("Настройки (учреждение, личные данные, предпочтения, шрифт)");
        panel.add(settingsCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 570, -1));

        patientsCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        patientsCheckBox.setText("Список пациентов");
        panel.add(patientsCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 570, -1));

        pathField.setFont(new java.awt.Font("Tahoma", 0, 12));
        panel.add(pathField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, 500, 20));

        browseButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        browseButton.setText("Выбрать...");
        browseButton.addActionListener(new BrowseButtonListener(this));
        panel.add(browseButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 230, -1, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        titleLabel.setText("Импорт данных из базы данных программы АРМ Амбулаторный прием версии 1.х.х ");
        panel.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 570, 20));

        importButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        importButton.setText("Начать импорт");
        importButton.addActionListener(new StartImportListener(this));
        panel.add(importButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 280, -1));

        infoLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        infoLabel.setText("<html>Импорт некоторых таблиц из базы данных старой версии программы (1.х.х), база данных располагается в рабочей папке программы обычно \nпо адресу:<br/> C:\\JavaApplications\\ambulatoria\\AmbulatDB<br/></html>");
        infoLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        panel.add(infoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 560, 70));
        panel.add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 600, 10));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new CloseButtonListener2(this));
        panel.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 300, 180, -1));

        // The panel is laid out at a preferred 632 by 333 and may grow with the window.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, 632, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton browseButton;
    private javax.swing.JButton importButton;
    private javax.swing.JLabel infoLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel panel;
    private javax.swing.JCheckBox patientsCheckBox;
    private javax.swing.JTextField pathField;
    private javax.swing.JLabel selectDatabaseLabel;
    private javax.swing.JSeparator separator;
    private javax.swing.JCheckBox settingsCheckBox;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables

    final void chooseDatabase(ActionEvent e) {
        // The chooser opens at the path currently in the text field.
        JFileChooser ch = new JFileChooser(pathField.getText());
        // Only folders can be chosen, since an embedded Derby database is stored as a directory.
        ch.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (ch.showDialog(this, "Выбрать") == JFileChooser.APPROVE_OPTION) {
            File f = ch.getSelectedFile();
            // The absolute path goes into the text field, which startImport passes to
            // LegacyDatabase as the database location; cancelling the chooser leaves the field as
            // it was.
            pathField.setText(f.getAbsolutePath());
        }
    }

    final void startImport(ActionEvent e) {
        // With neither box ticked nothing is opened or imported.
        if (!settingsCheckBox.isSelected() && !patientsCheckBox.isSelected()) {
            SUtil.Msgbox(this, "Не выбраны таблицы");
            return;
        }
        // Constructing LegacyDatabase tries to connect right away; on failure it only logs,
        // leaving getConnection null.
        LegacyDatabase l = new LegacyDatabase(this, pathField.getText(), listener);
        // Settings are imported before the connection is checked, because importUserSettings reads
        // the options file and the current store rather than the legacy database; for example,
        // with only settings ticked and a wrong path, settings are still imported and no message
        // appears.
        if (settingsCheckBox.isSelected()) {
            l.importUserSettings();
        }
        // The patient import reads from the legacy connection, so it is refused when connecting
        // failed.
        if (patientsCheckBox.isSelected() && l.getConnection() == null) {
            SUtil.Msgbox(this, "Не выбрана база данных");
            return;
        }
        if (patientsCheckBox.isSelected()) {
            // Hands off to ImportWorker, which copies the patients in the background and reports
            // the result in its own messages.
            l.startImport();
        }
    }

    final void closeDialog(ActionEvent e) {
        // Releases the dialog's window; importing happens only through startImport.
        dispose();
    }
}
