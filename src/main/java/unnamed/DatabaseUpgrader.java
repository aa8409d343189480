/*
 * Brings the application's database schema up to a target version by adding missing columns and
 * tables, transferring old data and syncing a disease catalog. The constructor opens one JDBC
 * connection, to embedded Derby or to the server URL from the connection settings. upgradeSchema
 * runs version-gated steps over that connection, closes it and then records the target version.
 * Two markers track progress: the client name in ServerConnectionSettings gates each step, and
 * UPDATE_KEY in the program properties is written last; isSchemaUpToDate needs both to be at least
 * the target.
 */
package unnamed;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import report.main.StartReport;

import ru.medsoftpro.util.SUtil;

/**
 * выполнение апдейта
 */
public class DatabaseUpgrader {

    /**
     * Defaults to the embedded Derby driver and database; the constructor replaces both with the
     * hibernate connection properties when server mode is enabled.
     */
    private String driverClass = "org.apache.derby.jdbc.EmbeddedDriver",
            url = "jdbc:derby:ArmAmbulatDB";
    private final String schemaName = "APPUSER";
    private final String userName = "appuser";
    private final String password = "<db-password>";
    /**
     * Target schema version in major.minor.patch form; written to both markers after a run and
     * compared against them in isSchemaUpToDate.
     */
    private final String version = "2.0.39"; // version of database
    /**
     * Stays null if the driver class cannot be loaded or the connection fails; upgradeSchema then
     * runs no upgrade step.
     */
    private Connection connection;

    public DatabaseUpgrader() {
        connection = null;
        try {

            ServerConnectionSettings settings = new ServerConnectionSettings();
            if (settings.isServerEnabled()) {

                url = settings.getConnectionProperties().getProperty("hibernate.connection.url");
                driverClass = settings.getConnectionProperties().getProperty("hibernate.connection.driver_class");
            }
            Class.forName(driverClass);
            connection = DriverManager.getConnection(url, userName, password);

        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public boolean tableExists(String tableName) {

        DatabaseMetaData dbmd;

        try {

            dbmd = connection.getMetaData();
            // Looks only for base tables in the APPUSER schema, and any matching row means the
            // table exists; an SQLException is logged and counts as absent.
            try (ResultSet rsTab = dbmd.getTables(null, schemaName, tableName, new String[]{"TABLE"})) {
                if (!rsTab.next()) {

                    return false;
                }
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    public void executeSql(String sql) {

        try {

            // A statement is opened and closed per call; SQL errors are logged and swallowed, so
            // callers cannot tell whether the statement ran.
            try (Statement statement = connection.createStatement()) {
                statement.execute(sql);
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void closeConnection() {

        try {
            if (connection != null) {
                connection.close();
            }

        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns true only when UPDATE_KEY exists, the client name exists and is not older than
     * version, and UPDATE_KEY is not older than version; for example UPDATE_KEY 2.0.39 with client
     * name 2.0.38 gives false.
     */
    public boolean isSchemaUpToDate() {
        // check version
        AppOptionsStore ods = new AppOptionsStore();
        String v = ods.getProgrammProperties().getProperty("UPDATE_KEY");
        if (v == null) {

            return false;
        } else {

            ServerConnectionSettings settings = new ServerConnectionSettings();
            String cv = settings.getClientName();
            if (cv == null || isVersionBefore(cv, version)) {
                return false;
            } else if (!isVersionBefore(v, version)) {

                return true;
            } else {
                return false;
            }

        }
    }

    public void upgradeSchema() {

        loadProgramProperties();
        // A null connection means the constructor failed; nothing is upgraded and neither version
        // marker changes.
        if (connection == null) {
            return;
        }
        // The finally closes the connection even if a step throws; the exception then propagates
        // and markVersionUpgraded is skipped, so UPDATE_KEY keeps its old value.
        try {
            applyVersionUpgrades();
        } finally {
            closeConnection();
        }
        markVersionUpgraded();
    }

    private void loadProgramProperties() {

        AppOptionsStore ods = new AppOptionsStore();
        ods.getProgrammProperties();
    }

    private void applyVersionUpgrades() {

        ServerConnectionSettings settings = new ServerConnectionSettings();
        String cv = settings.getClientName();

        // Each step runs only when the stored client version is older than the version that
        // introduced it, and all steps run when it is null; for client 2.0.26 only the 2.0.29 and
        // 2.0.31 steps run.
        if (cv == null || isVersionBefore(cv, "2.0.02")) {

            addPersonNumberCardColumn();
        }

        if (cv == null || isVersionBefore(cv, "2.0.03")) {

            if (settings.isServerEnabled()) {
                StartReport.transferDataFromOldVersion(System.getenv("APPDATA") + "\\JavaApplications\\AmbulatoriaNetwork");
            } else {
                StartReport.transferDataFromOldVersion(System.getenv("APPDATA") + "\\JavaApplications\\Ambulatoria");
            }

        }

        if (cv == null || isVersionBefore(cv, "2.0.08")) {

            addAppearanceNoteColumn();
            addCaseDiseaseColumn();
        }

        if (cv == null || isVersionBefore(cv, "2.0.11")) {

            createDirectGoalTable();
        }

        if (cv == null || isVersionBefore(cv, "2.0.26")) {

            createLocationsTable();
        }
        if (cv == null || isVersionBefore(cv, "2.0.29")) {

            // load catalog
            CovidDiseaseCatalog cc = new CovidDiseaseCatalog();
            cc.sync();
        }

        if (cv == null || isVersionBefore(cv, "2.0.31")) {

            addPersonColumns();
        }

        // Recorded after every step has run, so the next start skips them all; reached only if no
        // step threw.
        settings.setClientName(version);
    }

    private void addPersonColumns() {

        String table = "PERSON";

        // Each column is checked and added on its own, so a table that already has some of them
        // only gets the rest.
        if (tableExists(table)) {

            addColumn(table, "BENEFIT", "INTEGER");
            addColumn(table, "INV_GROUP", "INTEGER");
            addColumn(table, "INV_PRIMARY", "INTEGER");
            addColumn(table, "CHILD_INVALID", "SMALLINT");
            addColumn(table, "PERSON_NUMBER_CARD_POSTFIX", "VARCHAR(10)");
        }
    }

    private void createLocationsTable() {

        if (!tableExists("LOCATIONS")) {

            // иначе надо создать
            executeSql("CREATE TABLE " + schemaName + ".LOCATIONS (ID INTEGER NOT NULL, ENTITY_KEY VARCHAR(30), LOCATION_PLACE VARCHAR(150), PRIMARY KEY (ID))");
        }
    }

    private void addAppearanceNoteColumn() {

        String table = "APPEARANCE";

        if (tableExists(table)) {

            addColumn(table, "NOTE_TEXT", "LONG VARCHAR");
        }
    }

    private void createDirectGoalTable() {

        if (!tableExists("DIRECT_GOAL")) {

            // иначе надо создать
            executeSql("CREATE TABLE " + schemaName + ".DIRECT_GOAL (ID INTEGER NOT NULL, VALUE_TEXT VARCHAR(100), CLIENT_CODE INTEGER, PRIMARY KEY (ID))");
        }

    }

    private void addCaseDiseaseColumn() {

        String table = "CASE_DISEASE";

        if (tableExists(table)) {

            addColumn(table, "DATE_BEGIN_DISABILITY", "DATE");
        }
    }

    private void addPersonNumberCardColumn() {

        String table = "PERSON";

        if (tableExists(table)) {

            addColumn(table, "PERSON_NUMBER_CARD", "VARCHAR(10)");
        }
    }

    private void markVersionUpgraded() {

        AppOptionsStore ods = new AppOptionsStore();
        Properties p = ods.getProgrammProperties();
        // The version is put into the properties object returned by the store and then handed to
        // updateProgrammProperties, after the connection has already been closed.
        p.put("UPDATE_KEY", version);
        ods.updateProgrammProperties();
    }

    /**
     * Joins the three parts of each version into one number and compares those: 2.0.29 becomes
     * 2029 and 2.0.31 becomes 2031, so 2.0.29 is before 2.0.31. If either joined string is not a
     * positive integer according to SUtil, the first version counts as older.
     */
    private boolean isVersionBefore(String u, String w) {

        String p1[] = parseVersion(u);
        String p2[] = parseVersion(w);
        String s1 = p1[0] + p1[1] + p1[2];
        String s2 = p2[0] + p2[1] + p2[2];

        if (SUtil.isPositiveInteger(s2) && SUtil.isPositiveInteger(s1)) {
            return Integer.parseInt(s1) < Integer.parseInt(s2);
        } else {

            return true;
        }
    }

    /**
     * Splits on dots into exactly three parts, so a version with fewer parts makes nextToken throw
     * NoSuchElementException. A one-digit last part gets a trailing zero, so 2.0.3 yields 2, 0, 30
     * and joins to 2030, the same as 2.0.30.
     */
    private String[] parseVersion(String u) {
        String res[] = new String[3];
        StringTokenizer st = new StringTokenizer(u);

        res[0] = st.nextToken(".");
        res[1] = st.nextToken(".");
        res[2] = st.nextToken(".");
        if (res[2].length() == 1) {

            res[2] += "0";
        }

        return res;
    }

    // проверка наличия столбца в таблице
    public boolean columnExists(String table, String column) {

        try {

            DatabaseMetaData dmd = connection.getMetaData();
            // Column presence is read from metadata for the APPUSER schema; errors are logged and
            // count as missing.
            try (ResultSet rsc = dmd.getColumns(null, schemaName, table, column)) {
                if (!rsc.next()) {

                    return false;
                }
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    private void addColumn(String table, String column, String type) {

        if (!columnExists(table, column)) {

            // Builds, for example, ALTER TABLE APPUSER.PERSON ADD BENEFIT INTEGER; the check above
            // keeps a rerun from adding the same column twice.
            String sql = MessageFormat.format("ALTER TABLE {0}.{1} ADD {2} {3}", schemaName, table, column, type);
            executeSql(sql);
        }

    }
}
