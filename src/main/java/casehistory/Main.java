/*
 * Starts the desktop application. It loads logging settings, picks the Windows look and feel when
 * it is installed, and quits if another instance is already running. It then migrates option files
 * and makes sure a database is reachable before upgrading the schema when needed. With "update" as
 * the first argument, no splash is shown and the process exits right after the upgrade. Otherwise
 * it sets the splash version text, closes the DAO session and hands the splash to AppStarter on
 * the Swing event thread.
 */
package casehistory;

import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import lombok.SneakyThrows;

import ru.medsoftpro.util.SUtil;

import unnamed.AppStarter;
import unnamed.DatabaseUpgrader;
import unnamed.FileMigrator;
import unnamed.HospitalDao;
import unnamed.ServerConnectionSettings;
import unnamed.ServerSettingsDialog;
import unnamed.SingleInstanceLock;
import unnamed.SplashFrame;

public class Main {

    @SneakyThrows
    public static void main(String[] args) {
        // Logging configuration is read from logging.properties, found next to this class, before
        // any logging happens.
        LogManager.getLogManager().readConfiguration(Main.class.getResourceAsStream("logging.properties"));

        try {
            // using windows look and feel
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }

        // A second start quits quietly with status 0, before any migration or database work.
        if (SingleInstanceLock.isAlreadyRunning()) {
            System.exit(0);
        }

        FileMigrator migrator = new FileMigrator();
        migrator.migrateOptions();

        SplashFrame splash = new SplashFrame();

        // The splash is shown unless the first argument is exactly "update"; a null or empty args
        // array also shows it.
        if (args == null || args.length <= 0 || !args[0].equals("update")) {
            splash.setVisible(true);
        }

        ServerConnectionSettings connectionSettings = new ServerConnectionSettings();
        if (connectionSettings.isServerEnabled()) {
            ServerSettingsDialog serverDialog = new ServerSettingsDialog(new JFrame());

            String url = connectionSettings.getConnectionProperties().getProperty("hibernate.connection.url");
            // Retests the configured hibernate.connection.url until it connects. A message result
            // of 1 ends the process. Any other result opens the settings dialog and then rereads
            // the properties, so the next test uses the newly saved url.
            while (!connectionSettings.testConnection(url)) {
                int button = SUtil.Msgbox("Не удалось установить соединение с базой данных. Возможно не запущен сервер или неправильные настройки соединения",
                        "Сетевая версия приложения", 1,
                        new String[]{"Закончить работу", "Настроить соединение"});
                if (button == 1) {
                    System.exit(0);
                }
                serverDialog.setVisible(true);
                connectionSettings.reloadConnectionProperties();
                url = connectionSettings.getConnectionProperties().getProperty("hibernate.connection.url");
            }
        } else {
            // In local mode there is no retry loop: a missing database shows a message over the
            // splash and ends the process.
            if (migrator.isDatabaseMissing()) {
                SUtil.Msgbox(splash, "Не найдена база данных");
                System.exit(0);
            }
        }

        if (args != null && args.length > 0 && args[0].equals("update")) {
            DatabaseUpgrader upgrader = new DatabaseUpgrader();
            if (!upgrader.isSchemaUpToDate()) {
                upgrader.upgradeSchema();
            }
            System.exit(0);
        }

        // A normal start runs the same schema check and upgrade as the update branch, but then
        // goes on to the UI.
        DatabaseUpgrader upgrader = new DatabaseUpgrader();
        if (!upgrader.isSchemaUpToDate()) {
            upgrader.upgradeSchema();
        }

        splash.setVersionText();

        HospitalDao.closeSession();

        // AppStarter receives the splash and runs later on the event dispatch thread, after main
        // has returned.
        SwingUtilities.invokeLater(new AppStarter(splash));
    }
}
