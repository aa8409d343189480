/*
 * Lets the user choose between an embedded single-user database and a networked server, and edit
 * the server address and database path. The constructor reads defaults and saved values from
 * AppOptionsStore's program properties. The radio item listeners keep the server fields enabled
 * only while the server radio is selected. applySettings compares the selection with the loaded
 * useServer flag: a mode change asks for confirmation, saves USE_SERVER and hands off to
 * ProgramRestarter, while server mode also saves the address and path and rewrites the Hibernate
 * connection URL. testConnection builds the same Derby URL and reports the outcome in the status
 * label.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import ru.medsoftpro.util.SUtil;

public class ServerSettingsDialog extends JDialog {
    /**
     * Fallback for the server database path, read once from the DEFAULT_DB_PATH property or else a
     * hard-coded path; loadSettings and the restore button both use it.
     */
    private final String defaultDbPath;
    /**
     * Mode loaded from USE_SERVER; applySettings compares the radio selection against it to detect
     * a switch that needs a restart.
     */
    public boolean useServer;

    public ServerSettingsDialog(Window parent) {
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        SUtil.setCenter(this);
        AppOptionsStore programSettings = new AppOptionsStore();
        Properties props = programSettings.getProgrammProperties();
        defaultDbPath = props.getProperty("DEFAULT_DB_PATH", "C:\\JavaApplications\\ServerDB\\Databases\\ArmAmbulatDB");
        // loadSettings must run after defaultDbPath is assigned, because it uses that value as the
        // fallback for SERVER_DB_PATH.
        loadSettings();
        // Grouping happens after loadSettings, which is sound because loadSettings selects exactly
        // one of the two radios.
        dbModeGroup.add(embeddedRadio);
        dbModeGroup.add(serverRadio);
    }

    /**
     * Toggles every server-only control together; the status label is included, so an earlier
     * connection result greys out in embedded mode.
     */
    private void setControlsEnabled(boolean enabled) {
        hintLabel.setEnabled(enabled);
        statusLabel.setEnabled(enabled);
        dbPathLabel.setEnabled(enabled);
        serverIpField.setEnabled(enabled);
        serverDbPathField.setEnabled(enabled);
        checkConnectionButton.setEnabled(enabled);
        restoreDefaultPathButton.setEnabled(enabled);
    }

    private void loadSettings() {
        AppOptionsStore programSettings = new AppOptionsStore();
        Properties props = programSettings.getProgrammProperties();
        // Missing properties fall back to defaults: a fixed IP address for the server and
        // defaultDbPath for the database folder.
        serverIpField.setText(props.getProperty("SERVER_IP", "192.168.1.1"));
        serverDbPathField.setText(props.getProperty("SERVER_DB_PATH", defaultDbPath));
        // parseBoolean ignores case, so the "TRUE" and "FALSE" strings written by applySettings
        // read back correctly; any other value or a missing key reads as false.
        useServer = Boolean.parseBoolean(props.getProperty("USE_SERVER", "FALSE"));
        if (useServer) {
            serverRadio.setSelected(true);
        } else {
            embeddedRadio.setSelected(true);
        }
        // Example: USE_SERVER=TRUE selects the server radio and enables all seven server controls;
        // otherwise all seven are disabled.
        setControlsEnabled(serverRadio.isSelected());
    }

    private void initComponents() {
        dbModeGroup = new ButtonGroup();
        titleLabel = new JLabel();
        okButton = new JButton();
        statusLabel = new JLabel();
        serverIpField = new JTextField();
        serverDbPathField = new JTextField();
        dbPathLabel = new JLabel();
        restoreDefaultPathButton = new JButton();
        checkConnectionButton = new JButton();
        hintLabel = new JLabel();
        topSeparator = new JSeparator();
        middleSeparator = new JSeparator();
        embeddedRadio = new JRadioButton();
        serverRadio = new JRadioButton();
        bottomSeparator = new JSeparator();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(635, 352));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Сетевые настройки");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 380, 30));
        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("ОК");
        okButton.addActionListener(new OkButtonListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 290, 220, -1));
        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Starts red; testConnection switches it to blue on success and back to red on failure.
        statusLabel.setForeground(new Color(255, 0, 51));
        getContentPane().add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 250, 350, 20));
        serverIpField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(serverIpField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 410, -1));
        serverDbPathField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(serverDbPathField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 410, -1));
        dbPathLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dbPathLabel.setText("Путь к папке базы данных на сервере");
        getContentPane().add(dbPathLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 270, 20));
        restoreDefaultPathButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        restoreDefaultPathButton.setText("Вернуть по умолчанию");
        restoreDefaultPathButton.addActionListener(new RestoreDefaultPathListener(this));
        getContentPane().add(restoreDefaultPathButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 210, -1, 21));
        checkConnectionButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        checkConnectionButton.setText("Проверить соединение с сервером");
        checkConnectionButton.addActionListener(new CheckConnectionListener(this));
        getContentPane().add(checkConnectionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 250, -1, 21));
        hintLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hintLabel.setText("IP или сетевое имя компьютера, на котором запущен сервер");
        getContentPane().add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 450, 20));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 610, 10));
        getContentPane().add(middleSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 610, 10));
        embeddedRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        embeddedRadio.setText("использовать встроенную базу данных (однопользовательская версия)");
        // Both item listeners end in setControlsEnabled(serverRadio.isSelected()), so whichever
        // radio fires, the outcome depends only on the server radio's state.
        embeddedRadio.addItemListener(new ServerRadioItemListener(this));
        getContentPane().add(embeddedRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        serverRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        serverRadio.setText("использовать сервер (многопользовательская версия)");
        serverRadio.addItemListener(new EmbeddedRadioItemListener(this));
        serverRadio.addActionListener(new ServerRadioActionListener(this));
        getContentPane().add(serverRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 610, 10));
        pack();
    }

    void applySettings(ActionEvent event) {
        // A switch between embedded and server mode needs a restart, so it is confirmed first;
        // with no switch, this block is skipped and only the server fields below are saved.
        if (serverRadio.isSelected() != useServer) {
            String tmpStr;
            if (serverRadio.isSelected()) {
                tmpStr = "Для начала работы с серверной базой данных необходимо перезапустить программу";
            } else {
                tmpStr = "Для начала работы со встроенной базой данных необходимо перезапустить программу";
            }
            int result = SUtil.Msgbox(this, tmpStr, "Внимание", new String[]{"Перезапустить программу", "Отмена"});
            // Any reply other than 1 returns with nothing saved and the dialog still open.
            if (result != 1) {
                return;
            }
            // USE_SERVER is set on the properties of a fresh store and written out by
            // updateProgrammProperties before the restart is requested.
            AppOptionsStore programSettings = new AppOptionsStore();
            if (serverRadio.isSelected()) {
                programSettings.getProgrammProperties().setProperty("USE_SERVER", "TRUE");
            }
            if (embeddedRadio.isSelected()) {
                programSettings.getProgrammProperties().setProperty("USE_SERVER", "FALSE");
            }
            programSettings.updateProgrammProperties();
            ProgramRestarter.restartOrExit(this);
        }
        // In server mode the IP and path are saved on every OK, whether or not the mode changed.
        if (serverRadio.isSelected()) {
            AppOptionsStore programSettings = new AppOptionsStore();
            Properties props = programSettings.getProgrammProperties();
            props.setProperty("SERVER_IP", serverIpField.getText());
            props.setProperty("SERVER_DB_PATH", serverDbPathField.getText());
            programSettings.updateProgrammProperties();

            ServerConnectionSettings connSettings = new ServerConnectionSettings();
            if (connSettings.isServerEnabled()) {
                String connStr = "jdbc:derby://" + serverIpField.getText() + ":" + "1527" + "/" + serverDbPathField.getText();
                connSettings.getConnectionProperties().setProperty("hibernate.connection.url", connStr);
                connSettings.saveConnectionFile();
            }
        }
        dispose();
    }

    /**
     * Resets only the text field; nothing is stored until OK runs applySettings.
     */
    void restoreDefaultDbPath(ActionEvent event) {
        serverDbPathField.setText(defaultDbPath);
    }

    /**
     * Tests the URL built from the current field values, before they are saved; when the server is
     * not enabled in ServerConnectionSettings, nothing happens and the status label keeps its old
     * text.
     */
    final void testConnection(ActionEvent event) {
        ServerConnectionSettings connSettings = new ServerConnectionSettings();
        if (connSettings.isServerEnabled()) {
            String connStr = "jdbc:derby://" + serverIpField.getText() + ":" + "1527" + "/" + serverDbPathField.getText();
            if (connSettings.testConnection(connStr)) {
                statusLabel.setForeground(Color.BLUE);
                statusLabel.setText("Соединение успешно установлено");
            } else {
                statusLabel.setForeground(Color.RED);
                statusLabel.setText("Ошибка при установке соединения");
            }
        }
    }

    final void onServerSelected(ActionEvent event) {
    }

    /**
     * Runs for the embedded radio's item events; when the group deselects the other radio, both
     * this and onDbModeChanged2 fire with the same result.
     */
    void onDbModeChanged(java.awt.event.ItemEvent evt) {
        setControlsEnabled(serverRadio.isSelected());
    }

    void onDbModeChanged2(java.awt.event.ItemEvent evt) {
        setControlsEnabled(serverRadio.isSelected());
    }

    private javax.swing.ButtonGroup dbModeGroup;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JSeparator middleSeparator;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JButton okButton;
    private javax.swing.JRadioButton serverRadio;
    private javax.swing.JRadioButton embeddedRadio;
    private javax.swing.JButton checkConnectionButton;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel dbPathLabel;
    private javax.swing.JTextField serverDbPathField;
    private javax.swing.JTextField serverIpField;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JButton restoreDefaultPathButton;
}
