/*
 * Edits the server address, the server database folder and the client computer name, stored
 * through AppOptionsStore in program and user properties. The constructor builds the form, reads
 * the default database folder, then loads the saved values into the fields. Confirming validates
 * the client name, writes all three values back and, when options.dat enables server use, rewrites
 * the Derby connection URL in client_connection.dat before closing. The connection check builds
 * the same URL from the current, unsaved field text and reports the outcome in a status label.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;

import ru.medsoftpro.util.SUtil;

public class ServerSettingsDialog2 extends javax.swing.JDialog {

    /**
     * Fallback database folder read once in the constructor, used by loadSettings when
     * SERVER_DB_PATH is absent and by the reset button.
     */
    private final String defaultDbPath;


    /** Creates new form */
    public ServerSettingsDialog2(java.awt.Window parent) {
        super(parent, ModalityType.DOCUMENT_MODAL);
        this.initComponents();
        this.setLocationRelativeTo(parent);
        // defaultDbPath must be assigned before loadSettings, which uses it as the fallback for
        // the folder field; initComponents must run first because loadSettings writes into the
        // fields it creates.
        Properties p = new AppOptionsStore().getProgrammProperties();
        this.defaultDbPath = p.getProperty("DEFAULT_DB_PATH", "C:\\JavaApplications\\ServerDB\\Databases\\ArmAmbulatDB");
        loadSettings();
    }

    /**
     * Each missing key falls back to a fixed default, so a missing setting never leaves a field
     * empty.
     */
    private void loadSettings() {
        Properties p = new AppOptionsStore().getProgrammProperties();
        serverIpField.setText(p.getProperty("SERVER_IP", "192.168.1.1"));
        dbPathField.setText(p.getProperty("SERVER_DB_PATH", defaultDbPath));
        Properties pu = new AppOptionsStore().getUserProperties();
        clientNameField.setText(pu.getProperty("CLIENT_COMP_NAME", "Компьютер 1"));
    }

    /**
     * Returns an error message when the trimmed name is empty, which includes whitespace-only
     * input, or null when the name is accepted.
     */
    private String validateClientName() {
        String errMessage = null;
        String s = clientNameField.getText().trim();
        if (s.isEmpty()) {
            errMessage = "Не введено имя клиентского компьютера";
        }
        return errMessage;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        networkSettingsLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        serverIpField = new javax.swing.JTextField();
        dbPathField = new javax.swing.JTextField();
        dbPathLabel = new javax.swing.JLabel();
        resetPathButton = new javax.swing.JButton();
        checkConnectionButton = new javax.swing.JButton();
        serverHintLabel = new javax.swing.JLabel();
        separatorTop = new javax.swing.JSeparator();
        separatorBottom = new javax.swing.JSeparator();
        clientNameField = new javax.swing.JTextField();
        clientNameLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(625, 352));
        setPreferredSize(new java.awt.Dimension(610, 300));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        networkSettingsLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        networkSettingsLabel.setText("Сетевые настройки");
        getContentPane().add(networkSettingsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 380, 30));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("Готово");
        okButton.addActionListener(new OkButtonListener2(ServerSettingsDialog2.this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 290, 220, -1));

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Red is only the starting colour; onCheckConnectionClick sets blue or red according to
        // the result.
        statusLabel.setForeground(new java.awt.Color(255, 0, 51));
        getContentPane().add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 240, 330, 20));

        serverIpField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(serverIpField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 410, -1));

        dbPathField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(dbPathField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 410, -1));

        dbPathLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        dbPathLabel.setText("Путь к папке базы данных на сервере");
        getContentPane().add(dbPathLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 270, -1));

        resetPathButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        resetPathButton.setText("Вернуть по умолчанию");
        resetPathButton.addActionListener(new ResetPathListener(ServerSettingsDialog2.this));
        getContentPane().add(resetPathButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 200, -1, 21));

        checkConnectionButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        checkConnectionButton.setText("Проверить соединение с сервером");
        checkConnectionButton.addActionListener(new CheckConnectionListener2(ServerSettingsDialog2.this));
        getContentPane().add(checkConnectionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, -1, 21));

        serverHintLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        serverHintLabel.setText("IP или сетевое имя компьютера, на котором запущен сервер");
        getContentPane().add(serverHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 460, -1));
        getContentPane().add(separatorTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 600, 10));
        getContentPane().add(separatorBottom, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 600, 10));

        clientNameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(clientNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 310, -1));

        clientNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        clientNameLabel.setText("Имя клиентского компьютера");
        getContentPane().add(clientNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 340, -1));

        pack();
    }

    /**
     * On a validation error it shows the message and leaves the dialog open with nothing saved.
     */
    final void onOkClick(ActionEvent evt) {
        String errMessage = validateClientName();
        if (errMessage != null) {
            SUtil.Msgbox(ServerSettingsDialog2.this, errMessage);
        } else {
            AppOptionsStore m = new AppOptionsStore();
            m.getProgrammProperties().setProperty("SERVER_IP", serverIpField.getText());
            m.getProgrammProperties().setProperty("SERVER_DB_PATH", dbPathField.getText());
            // The client name is stored as typed, without the trimming used during validation.
            m.getUserProperties().setProperty("CLIENT_COMP_NAME", clientNameField.getText());
            m.updateUserProperties();
            m.updateProgrammProperties();
            
            // isServerEnabled reads options.dat and throws if that file cannot be read, in which
            // case dispose below is not reached.
            ServerConnectionSettings conSettings = new ServerConnectionSettings();
            // If the server usage is enabled refresh connection string to server db
            if (conSettings.isServerEnabled()) {
                String connect_url = "jdbc:derby://" + serverIpField.getText() + ":" + "1527" + "/" + dbPathField.getText();
                // getConnectionProperties loads client_connection.dat into this new object's
                // cache, so saveConnectionFile writes the file back with only the URL changed.
                conSettings.getConnectionProperties().setProperty("hibernate.connection.url", connect_url);
                conSettings.saveConnectionFile();
            }
            this.dispose();
        }
    }

    /**
     * Changes only the field; nothing is stored until the confirm button is pressed.
     */
    final void onResetPathClick(ActionEvent evt) {
        this.dbPathField.setText(this.defaultDbPath);
    }

    /**
     * Tests the field values as typed, before they are saved; when server use is off nothing
     * happens and the status label keeps its previous text.
     */
    final void onCheckConnectionClick(ActionEvent evt) {
        ServerConnectionSettings conSetiings = new ServerConnectionSettings();
        // If the server usage is enabled then test connection to server db
        if (conSetiings.isServerEnabled()) {
            String connect_url = "jdbc:derby://" + this.serverIpField.getText() + ":" + "1527" + "/" + this.dbPathField.getText();
            // testConnection takes driver, user and password from client_connection.dat and only
            // the URL from this form.
            boolean success = conSetiings.testConnection(connect_url);
            if (success) {
                statusLabel.setForeground(Color.BLUE);
                statusLabel.setText("Соединение успешно установлено");
            } else {
                statusLabel.setForeground(Color.RED);
                statusLabel.setText("Ошибка при установке соединения");
            }
        }
    }

    // Variables declaration
    private javax.swing.JLabel clientNameLabel;
    private javax.swing.JTextField clientNameField;
    private javax.swing.JSeparator separatorBottom;
    private javax.swing.JSeparator separatorTop;
    private javax.swing.JLabel serverHintLabel;
    private javax.swing.JButton checkConnectionButton;
    private javax.swing.JButton resetPathButton;
    private javax.swing.JLabel dbPathLabel;
    private javax.swing.JTextField dbPathField;
    private javax.swing.JTextField serverIpField;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JLabel networkSettingsLabel;
    // End of variables declaration
}
