package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the program to one instance per working directory (where its database lives): the first
 * instance holds a lock on a file there until its process ends.
 */
public class SingleInstanceLock {

    private static FileLock lock;

    /**
     * Takes the lock, or reports that another instance holds it. A lock file that cannot be
     * opened lets the program run.
     */
    public static boolean isAlreadyRunning() {
        try {
            FileChannel channel = new RandomAccessFile(
                    new File(System.getProperty("user.dir"), "ArmAmbulat.lock"), "rw").getChannel();
            FileLock taken;
            try {
                taken = channel.tryLock();
            } catch (OverlappingFileLockException ex) {
                taken = null;
            }
            if (taken == null) {
                channel.close();
                return true;
            }
            lock = taken;
            return false;
        } catch (IOException ex) {
            Logger.getLogger(SingleInstanceLock.class.getName()).log(Level.WARNING, null, ex);
            return false;
        }
    }
}
