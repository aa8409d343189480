/*
 * Relaunches the running application and ends the current JVM. restartProcess finds the jar or exe
 * this class was loaded from, starts a new process for it and exits once the launch succeeds; it
 * returns false for any other location, a malformed URI or a failed launch. restartOrExit shows a
 * message on false and then exits anyway.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.util.SUtil;

public class ProgramRestarter
{
    public static void restartOrExit(java.awt.Window parent)
    {
        ProgramRestarter restarter = new ProgramRestarter();
        if (restarter.restartProcess() == false)
        {
            SUtil.Msgbox(parent, "Не удалось произвести " +
                    "перезапуск программы. Перезапустите программу самостоятельно. " +
                    "Программа будет закрыта.");
            System.exit(0);
        }
    }

    public boolean restartProcess()
    {
        try
        {
            // When running from unpacked classes this is a directory, whose name matches neither
            // suffix, so the method returns false.
            File currentJar = new File(ProgramRestarter.class.getProtectionDomain().getCodeSource().getLocation().toURI());

            /* is it a jar or exe file? */
            if (currentJar.getName().endsWith(".jar") || currentJar.getName().endsWith(".exe"))
            {
                /* Build command: java -jar application.jar */
                final ArrayList<String> command = new ArrayList<String>();
                if (currentJar.getName().endsWith(".jar"))
                {
                    // The java binary is taken from the running JVM's java.home, so the new
                    // process uses the same runtime.
                    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
                    command.add("-jar");
                    command.add(currentJar.getPath());
                }
                if (currentJar.getName().endsWith(".exe"))
                {
                    command.add(currentJar.getAbsolutePath());
                }
                ProcessBuilder builder = new ProcessBuilder(command);
                try
                {
                    // A launch failure is logged and reported to the caller.
                    builder.start();
                }
                catch (IOException ex)
                {
                    Logger.getLogger(ProgramRestarter.class.getName()).log(Level.SEVERE, null, ex);
                    return false;
                }
                // Exit follows a successful start, so the new process already exists; it is not
                // waited on.
                System.exit(0);
            }
        }
        catch (URISyntaxException ex)
        {
            Logger.getLogger(ProgramRestarter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
