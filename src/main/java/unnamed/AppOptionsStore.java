/*
 * Loads, caches and saves two option files as java.util.Properties in UTF-8: a per-user file under
 * the APPDATA folder and a program file in the launch directory. Each getter reads its file on the
 * first call and afterwards returns the same cached object, so callers change that object and then
 * call the matching update method to write it back. A missing user file is created and seeded with
 * empty keys on first access, while a missing program file makes its getter throw.
 */
package unnamed;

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
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.updateProgs.ProgramProperties;

public class AppOptionsStore implements ProgramProperties 
{    
    /**
     * Null until the matching getter has read its file; the update methods write nothing while it
     * is null.
     */
    private Properties userProperties = null;
    private Properties programProperties = null;

    private String userOptionsPath;    
    private String programOptionsPath;

    public AppOptionsStore()
    {
        // The path is built from the launch directory, so it depends on where the program is started.
        programOptionsPath = System.getProperty("user.dir") +
                     File.separator + "options.dat";
        // isServerEnabled selects one of two sibling folders, so the server-enabled and plain
        // modes keep separate user option files.
        ServerConnectionSettings scs = new ServerConnectionSettings();
        if(scs.isServerEnabled())
            userOptionsPath = System.getenv("APPDATA") + File.separator + "JavaApplications" + File.separator + "AmbulatoriaNetwork" + File.separator +
                    "options.dat";
        else
            userOptionsPath = System.getenv("APPDATA") + File.separator + "JavaApplications" + File.separator + "Ambulatoria" + File.separator +
                    "options.dat";
    }

    @Override
    public java.util.Properties getUserProperties() 
    {
        // Если файл не существует - создаем его.
        File file = new File(userOptionsPath);
        // On first run the seeding call re-enters this method: the file now exists but is empty,
        // so the nested call loads it, the seven keys are added and written, and back here the
        // load below is skipped because the cache is already set.
        if(!file.exists())
        {
            createUserFileIfMissing();
            fillDefaultUserProperties();
        }
        
        if (userProperties == null) 
        {
            Properties loaded = new Properties();
            try (BufferedReader bis = new BufferedReader(
                    new InputStreamReader(new FileInputStream(new File(userOptionsPath)), "UTF-8")))
            {
                loaded.load(bis);
                // The cache is assigned only after a complete read, so a failed load leaves it
                // null and the next call reads again.
                userProperties = loaded;
            } 
            catch (FileNotFoundException ex) 
            {
                // Each branch logs and rethrows unchecked; FileNotFoundException has to be caught
                // before its superclass IOException.
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            } 
            catch (UnsupportedEncodingException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            } 
            catch (IOException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }
        return userProperties;
    }
    
    @Override
    public java.util.Properties getProgrammProperties()
    {
        // Nothing creates the program file, so if options.dat is absent from the launch directory
        // the first call throws.
        if (programProperties == null) 
        {
            Properties loaded = new Properties();
            try (BufferedReader bis = new BufferedReader(
                    new InputStreamReader(new FileInputStream(new File(programOptionsPath)), "UTF-8")))
            {
                loaded.load(bis);
                programProperties = loaded;
            } 
            catch (FileNotFoundException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            } 
            catch (UnsupportedEncodingException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            } 
            catch (IOException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }
        return programProperties;
    }
    
    public void createUserFileIfMissing()
    {
        File file = new File(userOptionsPath);
        if(!file.exists())
        {
            try 
            {
                // mkdirs builds the whole folder chain on first run; an I/O failure is only
                // logged, so the caller gets no error.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } 
            catch (IOException ex) 
            {
                Logger.getLogger(AppOptionsStore.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    public void fillDefaultUserProperties()
    {
        // getUserProperties returns the cached field object, so these puts reach what
        // updateUserProperties writes; existing values under the seven keys are overwritten with
        // empty strings, while other keys survive.
        Properties userProperties = this.getUserProperties();
        userProperties.put("CLIENT_CODE", "");
        userProperties.put("CODE", "");
        userProperties.put("CORPORATE_NAME", "");
        userProperties.put("VILLAGE", "");
        userProperties.put("REGION", "");
        userProperties.put("CLIENT_COMP_NAME", "");
        userProperties.put("STREET", "");
        
        this.updateUserProperties();
    }
    
    @Override
    public void updateUserProperties() 
    {
        // Rewrites the whole user file from the cache; store puts an "Options" comment and a
        // timestamp comment before the entries.
        if (userProperties != null) 
        {
            try (BufferedWriter bw = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(new File(userOptionsPath)), "UTF-8")))
            {
                userProperties.store(bw, "Options");
            } 
            catch (IOException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public void updateProgrammProperties() 
    {
        if (programProperties != null) 
        {
            try (BufferedWriter bw = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(new File(programOptionsPath)), "UTF-8")))
            {
                programProperties.store(bw, "Options");
            } 
            catch (IOException ex) 
            {
                Logger.getLogger("oI").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }
    }
    
    /**
     * Queries ServerConnectionSettings again on each call and appends a trailing separator, so it
     * follows the current setting rather than the one the constructor used for userOptionsPath.
     */
    @Override
    public String getUserFolder() 
    {
        ServerConnectionSettings scs = new ServerConnectionSettings();
        if(scs.isServerEnabled())
            return System.getenv("APPDATA") + File.separator + "JavaApplications" + File.separator + "AmbulatoriaNetwork" + File.separator;
        else
            return System.getenv("APPDATA") + File.separator + "JavaApplications" + File.separator + "Ambulatoria" + File.separator;
    }
}
