/*
 * Reads and writes the program's connection settings: a server on/off switch from options.dat, a
 * client name kept in a marker record with client code -2, and database connection properties from
 * client_connection.dat. The connection properties are read once into a cached Properties object
 * that callers edit in place and then persist with saveConnectionFile; reloadConnectionProperties
 * rereads the file and drops unsaved edits. testConnection skips the cache and rereads the file
 * for driver, user and password. A failed read of options.dat throws, while a failed read of
 * client_connection.dat is only logged.
 */
package unnamed;

import casehistory.entity.Marker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServerConnectionSettings {

    /**
     * Null until getConnectionProperties or reloadConnectionProperties fills it;
     * saveConnectionFile writes nothing while it is null.
     */
    private Properties connectionProperties = null;

    /**
     * Rereads options.dat on every call. Boolean.parseBoolean returns true only for "true" in any
     * letter case, so a missing USE_SERVER key or any other value gives false.
     */
    public boolean isServerEnabled() {
        Properties p = loadOptions();
        return Boolean.parseBoolean(p.getProperty("USE_SERVER", "FASLE"));
    }

    /**
     * Reads options.dat from the working directory. A missing or
     * unreadable file is logged and rethrown as RuntimeException.
     */
    public Properties loadOptions() {
        // user.dir is the JVM working directory, so the file is looked up in the directory the
        // program was started from.
        String filename = System.getProperty("user.dir") + File.separator + "options.dat";
        Properties myPreferences = new Properties();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filename)), "UTF-8"))) {
            myPreferences.load(reader);
        } catch (FileNotFoundException ex) {
            Logger.getLogger("PanelDate.Preferences.ProgramOptions").log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger("disabilityblank.options.ProgramOptions").log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (IOException ex) {
            Logger.getLogger("PanelDate.Preferences.ProgramOptions").log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
        return myPreferences;
    }

    /**
     * Returns the trimmed name of the marker with client code -2, or null when no such marker
     * exists.
     */
    public String getClientName() {
        Marker marker = MarkerDao.findMarkerByClientCode(-2);
        if (marker != null) {
            return marker.getClientName().trim();
        }
        return null;
    }

    /**
     * Updates the existing code -2 marker or creates a new one, then saves it in both cases;
     * clientName must be non-null because it is trimmed.
     */
    public void setClientName(String clientName) {
        Marker marker = MarkerDao.findMarkerByClientCode(-2);
        if (marker != null) {
            marker.setClientName(clientName.trim());
        } else {
            marker = new Marker();
            marker.setClientCode(-2);
            marker.setClientName(clientName.trim());
        }
        MarkerDao.saveMarker(marker);
    }

    /**
     * Returns true as soon as DriverManager opens a connection to connect_url; the finally block
     * then closes it, and a failure to close is only logged and does not change the result.
     */
    public boolean testConnection(String connect_url) {
        // Reads client_connection.dat afresh instead of using the cache, so unsaved edits to the
        // cached properties have no effect here.
        Properties props = readConnectionFile();
        boolean connectionResult = true;
        Connection con = null;

        try {
            String driver = props.getProperty("hibernate.connection.driver_class");
            String user = props.getProperty("hibernate.connection.username");
            String pass = props.getProperty("hibernate.connection.password");

            // Loads the JDBC driver class by name so DriverManager can find it before connecting.
            Class.forName(driver);
            con = DriverManager.getConnection(connect_url, user, pass);
            return connectionResult;
        } catch (ClassNotFoundException ex) {
            Logger.getLogger("ambulatoria.Utilities.ServerProperties").log(Level.SEVERE, null, ex);
            connectionResult = false;
            return connectionResult;
        } catch (SQLException ex) {
            // A missing driver class or an SQLException from the connect attempt makes the result false.
            connectionResult = false;
            return connectionResult;
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (SQLException ex) {
                Logger.getLogger(ServerConnectionSettings.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * The first call reads the file and later calls return the same object, so setProperty on the
     * result is what saveConnectionFile later writes.
     */
    public Properties getConnectionProperties() {
        if (connectionProperties == null) {
            connectionProperties = readConnectionFile();
        }
        return connectionProperties;
    }
    
    /**
     * The relative file name is resolved against the working directory. On a read error the error
     * is logged and an empty or partly loaded Properties is returned, never null.
     */
    private Properties readConnectionFile() {
        Properties props = new Properties();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("client_connection.dat"), "UTF-8"))) {
            props.load(reader);
        } catch (FileNotFoundException ex) {
            Logger.getLogger("ambulatoria.Utilities.ServerProperties").log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger("ambulatoria.Utilities.ServerProperties").log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger("ambulatoria.Utilities.ServerProperties").log(Level.SEVERE, null, ex);
        }
        return props;
    }
    
    /**
     * Replaces the cache with a fresh read, discarding edits that were not yet saved.
     */
    public void reloadConnectionProperties() {
        connectionProperties = readConnectionFile();
    }
    
    /**
     * Overwrites client_connection.dat with the cached properties under an "Options" header
     * comment; a write error is only logged.
     */
    public void saveConnectionFile() {
        if (connectionProperties != null) {
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("client_connection.dat"), "UTF-8"))) {
                connectionProperties.store(writer, "Options");
            } catch (IOException ex) {
                Logger.getLogger("ambulatoria.Utilities.ServerProperties").log(Level.SEVERE, null, ex);
            }
        }
    }
}
