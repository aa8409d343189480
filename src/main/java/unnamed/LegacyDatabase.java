/*
 * Reads a database of the previous program version through embedded Derby and copies its data into
 * the current store through HospitalDao. The constructor opens the connection; ImportDialog checks
 * getConnection before startImport, which counts PERSON rows for the progress maximum and starts
 * an ImportWorker that calls readPersons on its own thread. readPersons fills each person from the
 * PERSON row and from the address, workplace and document rows found through queryById.
 * importUserSettings needs no connection: it creates a cabinet, a doctor, a nurse and hospital
 * settings from the stored user properties.
 */
package unnamed;

import casehistory.entity.Document;
import casehistory.entity.Person;
import casehistory.entity.StringDataHospital;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Dialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.util.InterformListener;

/**
 * Copies patients and user settings from a database of the previous program version, opened
 * through embedded Derby, into the current store through HospitalDao.
 */
public class LegacyDatabase {

    private String driverClassName = "org.apache.derby.jdbc.EmbeddedDriver";
    /**
     * Prefixed to the folder path from the dialog to form the JDBC URL.
     */
    private String urlPrefix = "jdbc:derby:";
    private final String ownerName = "APPUSER";
    private final String userName = "appuser";
    private final String password = "DB_PASSWORD";
    private Connection connection = null;
    /**
     * Parent window for the worker's progress dialog and messages.
     */
    Dialog owner;
    /**
     * Called by ImportWorker after a successful, uncancelled patient import.
     */
    InterformListener listener;

    public LegacyDatabase(Dialog owner, String databasePath, InterformListener listener) {
        this.listener = listener;
        this.owner = owner;
        try {
            // Loading the driver class by name registers it with DriverManager before the
            // connection is requested.
            Class.forName(driverClassName);
            connection = DriverManager.getConnection(urlPrefix + databasePath, userName, password);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            // Both failures are only logged, so callers must check getConnection for null.
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Connection getConnection() {
        return connection;
    }

    public int countRows(String tableName) {
        try {
            // A scrollable result set lets last() jump to the final row, whose number is the row
            // count; for an empty table last() finds no row and getRow gives 0.
            Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            ResultSet rs = st.executeQuery("SELECT * "
                    + " FROM " + tableName
                    );
            rs.last();
            return rs.getRow();
        } catch (SQLException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
            // -1 signals a query failure, and is then used as the progress maximum.
            return -1;
        }

    }

    /**
     * Returns one entry per PERSON row, in result order: a filled Person, or null for a row whose
     * surname, name and birth date HospitalDao already knows, so the list length matches the row
     * count used for progress. An SQLException stops reading and returns the rows read so far.
     */
    final List readPersons() {

        List persons = new ArrayList();
        try {
            // Create a statement to query the database
            Statement st = connection.createStatement();

            // Query the database
            ResultSet rs = st.executeQuery("SELECT * FROM PERSON");

            while (rs.next()) {
                Person person = new Person();
                person.setSurname(rs.getString("SURNAME"));
                person.setName(rs.getString("NAME"));
                person.setPatronymic(rs.getString("PATRONYMIC"));
                person.setDateBirth(rs.getDate("DATE_BIRTH"));

                // Patients already present in the current database are skipped
                if (HospitalDao.personExists(person.getSurname(), person.getName(), person.getDateBirth())) {
                    // Remaining columns and linked rows are not read for skipped patients.
                    persons.add(null);
                } else {

                    person.setSex(rs.getInt("SEX"));
                    person.setDateEntry(rs.getDate("DATE_ENTRY"));
                    person.setInvalidStatus(rs.getString("INVALID_STATUS"));
                    person.setMobTelephon(rs.getString("MOB_TELEPHON"));
                    person.setHoumeTelephon(rs.getString("HOUME_TELEPHON"));
                    person.setWorkTelephon(rs.getString("WORK_TELEPHON"));
                    person.setSocStatus(rs.getInt("SOC_STATUS"));
                    // The legacy column holds an integer flag.
                    person.setDeleted(toBoolean(rs.getInt("DELETED")));
                    //Загрузка адреса
                    loadAddress(person, rs.getInt("ADRESS_ID"));
                    //Загрузка рабочего места
                    loadWorkplace(person, rs.getInt("WORK_ID"));
                    //Загрузка данных документов
                    loadDocument(person, rs.getInt("DOCUMENT_ID"));
                    persons.add(person);
                }
            }

        } catch (SQLException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
        return persons;
    }

    /**
     * Sets a Document on the person even when no DOCUMENTS row matches, leaving it empty then.
     */
    private void loadDocument(Person person, int id) {
        Document document = new Document();
        try (ResultSet rs = queryById("DOCUMENTS", "DOCUMENT_ID", id)) {
            if (rs.next()) {
                document.setIdentityCard(rs.getString("IDENTITY_CARD"));
                document.setPolisNom(rs.getString("POLIS"));
                document.setSnils(rs.getString("SNILS"));
                document.setDocumentType(rs.getString("DOCUMENT_TYPE"));
                document.setSmo(rs.getString("SMO_NAME"));
                document.setSmoAdress(rs.getString("SMO_ADRESS"));
                document.setDocSer(rs.getString("PASSPORT_SER"));
                document.setDocNom(rs.getString("PASSPORT_NUM"));
            }
        } catch (SQLException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
        person.setDocument(document);
    }

    /**
     * Without a matching row, the person's work fields are left unset.
     */
    private void loadWorkplace(Person person, int id) {
        try (ResultSet rs = queryById("WORKTABLE", "WORK_ID", id)) {
            if (rs.next()) {
                person.setWorkSpec(rs.getString("WORK_SPEC"));
                person.setWorkAdress(rs.getString("WORK_ADRESS"));
            }
        } catch (SQLException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same pattern for address fields: an unmatched id leaves them unset.
     */
    private void loadAddress(Person person, int id) {
        try (ResultSet rs = queryById("ADRESS", "ADRESS_ID", id)) {
            if (rs.next()) {
                person.setRegion(rs.getString("REGION"));
                person.setDistrict(rs.getString("DISTRICT"));
                person.setVillage(rs.getString("VILLAGE"));
                person.setStreet(rs.getString("STREET"));
            }
        } catch (SQLException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds the query by concatenation; for example ADRESS, ADRESS_ID and 7 give SELECT * FROM
     * ADRESS WHERE ADRESS_ID=7. Returns null when the query fails, and the caller owns and closes
     * the result set.
     */
    private ResultSet queryById(String tableName, String idName, int idValue) {
        ResultSet rs = null;
        try {
            String query = "SELECT * FROM " + tableName + " WHERE " + idName + "=" + Integer.toString(idValue);
            // The statement closes with its result set, which the caller closes.
            Statement st = connection.createStatement();
            st.closeOnCompletion();
            rs = st.executeQuery(query);
        } catch (SQLException ex) {
            Logger.getLogger(LegacyDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
        return rs;
    }

    /**
     * Zero maps to false and any other value, such as 1 or -1, to true.
     */
    private Boolean toBoolean(int val) {
        if (val == 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * Picks the options file under the APPDATA environment folder, in the network program's folder
     * when ServerConnectionSettings reports a server, else in the local one.
     */
    private Properties readOptions() {

        String localPath = File.separator + "JavaApplications" + File.separator + "Ambulatoria";
        String networkPath = File.separator + "JavaApplications" + File.separator + "AmbulatoriaNetwork";
        String path;
        ServerConnectionSettings settings = new ServerConnectionSettings();
        if (settings.isServerEnabled()) {
            path = System.getenv("APPDATA") + networkPath + File.separator + "options.dat";
        } else {
            path = System.getenv("APPDATA") + localPath + File.separator + "options.dat";
        }
        return loadProperties(path);
    }

    /**
     * Returns null when the file is absent; otherwise reads it as UTF-8 properties, and any read
     * error is logged and rethrown unchecked.
     */
    public Properties loadProperties(String path) {

        //Если файл с настройками не существует - возвращаем null
        if (!new File(path).exists()) {
            return null;
        }

        Properties prefs = new Properties();

        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                    new FileInputStream(
                    new File(path)), "UTF-8"))) {
            prefs.load(reader);
            return prefs;
        } catch (FileNotFoundException ex) {
            Logger.getLogger("PanelDate.Preferences.ProgramOptions").log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger("PanelDate.Preferences.ProgramOptions").log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (IOException ex) {
            Logger.getLogger("PanelDate.Preferences.ProgramOptions").log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * The options file only gates the import: when readOptions finds none, nothing is written; all
     * values come from AppOptionsStore user properties.
     */
    public void importUserSettings() {
        Properties props = readOptions();
        if (props == null) {
            return;
        }
        Properties store = new AppOptionsStore().getUserProperties();

        Cabinet cabinet = new Cabinet();
        cabinet.setCabinetName(store.getProperty("KABINET"));
        // The cabinet is saved first so both staff records can reference it.
        HospitalDao.saveCabinet(cabinet);

        Doctor doc = new Doctor();
        doc.setCabinet(cabinet);
        doc.setLevel(RoleCatalog.LEVEL_DOCTOR);

        doc.setName(store.getProperty("NAME"));
        doc.setPatronymic(store.getProperty("PATRONYMIC"));
        doc.setSurname(store.getProperty("SURNAME"));
        doc.setPost(store.getProperty("SPEC"));
        doc.setPassword("admin");
        // Each staff record is saved, then its code is set from getId and it is saved again to
        // store the code.
        HospitalDao.saveDoctor(doc);
        doc.setDoctorCode(doc.getId());
        HospitalDao.saveDoctor(doc);

        Doctor nurse = new Doctor();
        nurse.setCabinet(cabinet);
        nurse.setLevel(RoleCatalog.LEVEL_NURSE);

        nurse.setName(store.getProperty("NURSE_NAME"));
        nurse.setPatronymic(store.getProperty("NURSE_PATRONYMIC"));
        nurse.setSurname(store.getProperty("NURSE_SURNAME"));
        nurse.setPost("Медсестра");
        nurse.setPassword("admin");
        HospitalDao.saveDoctor(nurse);
        nurse.setDoctorCode(nurse.getId());
        HospitalDao.saveDoctor(nurse);

        // Each property becomes a keyed hospital setting through saveSetting.
        saveSetting("CORPORATE_NAME", store.getProperty("CORPORATE_NAME"));
        saveSetting("DISTRICT", store.getProperty("DISTRICT"));
        saveSetting("INDEX", store.getProperty("INDEX"));
        saveSetting("OGRN", store.getProperty("OGRN"));
        saveSetting("REGION", store.getProperty("REGION"));
        saveSetting("STREET", store.getProperty("STREET"));
        saveSetting("VILLAGE", store.getProperty("VILLAGE"));

    }

    /**
     * Updates the setting stored under the key, or creates one when HospitalDao finds none, so
     * repeating the import does not add duplicate settings.
     */
    private void saveSetting(String key, String value) {
        StringDataHospital data = HospitalDao.findStringData(key);
        if (data == null) {
            data = new StringDataHospital();
            data.setKey(key);
        }
        data.setValue(value);
        HospitalDao.saveStringData(data);
    }

    public void startImport() {
        int count = countRows("PERSON");
        // The worker is started before its progress dialog is shown, so copying is already under
        // way when the dialog appears.
        ImportWorker importer = new ImportWorker(this, count);
        importer.execute();
        importer.showProgress();
    }
}
