package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.derby.drda.NetworkServerControl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Server mode (options.dat USE_SERVER=true, client_connection.dat as the README gives it) against a
 * Derby network server on 127.0.0.1:1527, the port the settings dialogs write.
 */
public class AServerTest {

    /**
     * Both files sit in the working directory, where AStartTest.createDatabase also writes
     * options.dat.
     */
    static final File OPTIONS = new File(System.getProperty("user.dir"), "options.dat");
    static final File CONNECTION = new File(System.getProperty("user.dir"), "client_connection.dat");
    static NetworkServerControl server;
    /**
     * Original bytes of options.dat, written back by stopServer.
     */
    static byte[] options;

    @BeforeClass
    public static void startServer() throws Exception {
        // Ensures options.dat exists, so readAllBytes finds it.
        AStartTest.createDatabase();
        options = Files.readAllBytes(OPTIONS.toPath());
        server = new NetworkServerControl(InetAddress.getByName("127.0.0.1"), 1527);
        server.start(null);
        // start returns before the server listens. The loop pings every 100 ms and rethrows the
        // failure once i passes 100, that is after 102 attempts or about ten seconds.
        for (int i = 0; ; i++) {
            try {
                server.ping();
                break;
            } catch (Exception e) {
                if (i > 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Files.write(OPTIONS.toPath(), options);
        CONNECTION.delete();
        server.shutdown();
    }

    /** Switches to server mode with a connection file whose URL points at the given port. */
    static void serverMode(int port) throws Exception {
        // Overwrites options.dat with only the server flag; stopServer restores the original.
        Files.write(OPTIONS.toPath(), "USE_SERVER=true\n".getBytes("UTF-8"));
        Properties p = new Properties();
        p.setProperty("hibernate.connection.driver_class", "org.apache.derby.jdbc.ClientDriver");
        p.setProperty("hibernate.connection.url", "jdbc:derby://127.0.0.1:" + port + "/ArmAmbulatDB");
        p.setProperty("hibernate.connection.username", "appuser");
        p.setProperty("hibernate.connection.password", "appuser");
        p.setProperty("hibernate.dialect", "org.hibernate.dialect.DerbyDialect");
        // Properties.store writes key=value lines with special characters escaped.
        try (OutputStream out = new FileOutputStream(CONNECTION)) {
            p.store(out, null);
        }
    }

    static String storedUrl() throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(CONNECTION)) {
            p.load(in);
        }
        return p.getProperty("hibernate.connection.url");
    }

    /**
     * Checks only direct children of the content pane, in component order; the tests treat index 0
     * as the host and index 1 as the database name.
     */
    static List<JTextField> fields(JDialog d) {
        List<JTextField> fields = new ArrayList<JTextField>();
        for (Component c : d.getContentPane().getComponents()) {
            if (c instanceof JTextField) {
                fields.add((JTextField) c);
            }
        }
        return fields;
    }

    /**
     * True when a label directly in the content pane has exactly this text.
     */
    static boolean shows(JDialog d, String text) {
        for (Component c : d.getContentPane().getComponents()) {
            if (c instanceof JLabel && text.equals(((JLabel) c).getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored URL does not connect; the start-up's "Настроить соединение" opens
     * ServerSettingsDialog, whose OK stores the server's address, and the reloaded URL connects.
     */
    @Test
    public void failedConnectionIsMendedInServerSettings() throws Exception {
        serverMode(1526);
        ServerConnectionSettings settings = new ServerConnectionSettings();
        assertTrue(settings.isServerEnabled());
        // Nothing listens on 1526, so the stored URL must fail.
        assertFalse(settings.testConnection(settings.getConnectionProperties().getProperty("hibernate.connection.url")));

        // Only the host and database are typed, so the 1527 in the stored URL has to come from the
        // dialog.
        BDialogs.answer("ОК", new BDialogs.Step() {
            public void on(JDialog dialog) {
                fields(dialog).get(0).setText("127.0.0.1");
                fields(dialog).get(1).setText("ArmAmbulatDB");
            }
        });
        BDialogs.onEdt(new Runnable() {
            public void run() {
                // setVisible blocks on the modal dialog until the answerer presses ОК, so
                // invokeAndWait returns only after the dialog has finished.
                new ServerSettingsDialog(new JFrame()).setVisible(true);
            }
        });
        // The settings object read the old file when it was built, and reloading picks up what the
        // dialog stored.
        settings.reloadConnectionProperties();
        String url = settings.getConnectionProperties().getProperty("hibernate.connection.url");
        assertEquals("jdbc:derby://127.0.0.1:1527/ArmAmbulatDB", url);
        assertTrue(settings.testConnection(url));
    }

    /** ServerSettingsDialog2 checks the typed address and saves it to client_connection.dat. */
    @Test
    public void networkSettingsCheckAndSaveTheConnection() throws Exception {
        serverMode(1526);
        ServerSettingsDialog2 dialog = new ServerSettingsDialog2(null);
        List<JTextField> fields = fields(dialog);
        fields.get(0).setText("127.0.0.1");
        // A missing database name must first report failure, then the right name succeeds; the
        // dialog reports through labels.
        fields.get(1).setText("NoSuchDB");
        fields.get(2).setText("Регистратура");
        AStartTest.button(dialog, "Проверить соединение с сервером").doClick();
        assertTrue(shows(dialog, "Ошибка при установке соединения"));
        fields.get(1).setText("ArmAmbulatDB");
        AStartTest.button(dialog, "Проверить соединение с сервером").doClick();
        assertTrue(shows(dialog, "Соединение успешно установлено"));

        AStartTest.button(dialog, "Готово").doClick();
        assertEquals("jdbc:derby://127.0.0.1:1527/ArmAmbulatDB", storedUrl());
        // The third field is the client computer name, which goes to the user properties rather
        // than to the connection file.
        assertEquals("Регистратура", new AppOptionsStore().getUserProperties().getProperty("CLIENT_COMP_NAME"));
        assertFalse(dialog.isDisplayable());
    }
}
