/*
 * Checks, from a fresh empty temporary folder set as user.dir, how ServerConnectionSettings reads
 * USE_SERVER from options.dat and how FileMigrator brings options.dat and ArmAmbulatDB back from
 * their copies whose names start with an underscore; @Before gives each test its own folder and
 * @After restores user.dir.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** What the start reads from its working folder: options.dat and the database folder. */
public class StartFilesTest {

    private String oldUserDir;
    private File dir;

    @Before
    public void enterEmptyFolder() throws Exception {
        // Saved so leave() can put it back for later tests in the same JVM.
        oldUserDir = System.getProperty("user.dir");
        dir = Files.createTempDirectory("start").toFile();
        // Each test relies on the code under test finding its files through user.dir, so it starts
        // with neither file present.
        System.setProperty("user.dir", dir.getPath());
    }

    @After
    public void leave() {
        System.setProperty("user.dir", oldUserDir);
    }

    private void writeOptions(String text) throws Exception {
        // Replaces any earlier options.dat, so one test can change the value and read it again.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "options.dat"))) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    @Test
    public void serverModeIsReadFromOptionsInTheWorkingFolder() throws Exception {
        writeOptions("USE_SERVER=false\n");
        assertFalse(new ServerConnectionSettings().isServerEnabled());
        // Upper-case TRUE must also enable the server.
        writeOptions("USE_SERVER=TRUE\n");
        assertTrue(new ServerConnectionSettings().isServerEnabled());
    }

    /**
     * With no options.dat, reading the setting must throw rather than fall back to a default.
     */
    @Test(expected = RuntimeException.class)
    public void missingOptionsFileStopsTheStart() {
        new ServerConnectionSettings().isServerEnabled();
    }

    @Test
    public void optionsAreRestoredFromTheirCopy() throws Exception {
        new File(dir, "_options.dat").createNewFile();
        new FileMigrator().migrateOptions();
        assertTrue(new File(dir, "options.dat").exists());
    }

    @Test
    public void databaseIsFoundOrRestoredFromItsCopyOrMissing() {
        FileMigrator migrator = new FileMigrator();
        assertTrue(migrator.isDatabaseMissing());

        // Only the copy exists, so the check must move it into place and leave no copy.
        new File(dir, "_ArmAmbulatDB").mkdir();
        assertFalse(migrator.isDatabaseMissing());
        assertTrue(new File(dir, "ArmAmbulatDB").isDirectory());
        assertFalse(new File(dir, "_ArmAmbulatDB").exists());

        // Both now exist: the database stays and the copy is deleted.
        new File(dir, "_ArmAmbulatDB").mkdir();
        assertFalse(migrator.isDatabaseMissing());
        assertFalse("a stale copy beside the database is removed", new File(dir, "_ArmAmbulatDB").exists());
    }
}
