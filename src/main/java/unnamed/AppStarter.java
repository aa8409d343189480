/*
 * Builds the main window and passes it the splash frame through start2 when run, typically on its
 * own thread; any exception is logged as severe and not rethrown.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * запуск главного окна в отдельном потоке
 */
public final class AppStarter implements Runnable {

    final SplashFrame context;

    public AppStarter(SplashFrame context) {
        this.context = context;
    }

    @Override
    public void run() {

        try {
            MainWindow ww = new MainWindow();
            ww.start2(context);
        } catch (Exception e) {
            Logger.getLogger("N").log(Level.SEVERE, "horse init()", e);
        }

    }
}
