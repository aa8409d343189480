/*
 * Restores data files in the working directory (user.dir) from copies whose names start with an
 * underscore. If the main file exists, its copy is deleted; if only the copy exists, it is renamed
 * to the main name.
 */
package unnamed;

import java.io.File;

public class FileMigrator {

    /**
     * Восстанавливает файл базы данных из копии "_ArmAmbulatDB"
     * @return true - если файл базы данных есть или восстановлен из копии
     */
    private boolean migrateDatabase() {
        if (new File(System.getProperty("user.dir"), "ArmAmbulatDB").exists()) {
            File dbh = new File(System.getProperty("user.dir"), "_ArmAmbulatDB");
            if (dbh.exists()) {
                dbh.delete();
            }

            return true;
        } else {
            File dbh = new File(System.getProperty("user.dir"), "_ArmAmbulatDB");
            if (dbh.exists()) {
                dbh.renameTo(new File(System.getProperty("user.dir"), "ArmAmbulatDB"));

                return true;
            }
        }

        return false;
    }

    /**
     * Applies the same rule to options.dat and _options.dat but reports nothing; with neither file
     * present it does nothing.
     */
    public void migrateOptions() {
        if (new File(System.getProperty("user.dir"), "options.dat").exists()) {
            File dbh = new File(System.getProperty("user.dir"), "_options.dat");
            if (dbh.exists()) {
                dbh.delete();
            }
        } else {
            File dbh = new File(System.getProperty("user.dir"), "_options.dat");
            if (dbh.exists()) {
                dbh.renameTo(new File(System.getProperty("user.dir"), "options.dat"));
            }
        }
    }

    /**
     * Runs the database migration as a side effect, so it returns true only when neither
     * ArmAmbulatDB nor _ArmAmbulatDB existed.
     */
    public boolean isDatabaseMissing() {
        return !migrateDatabase();
    }
}
