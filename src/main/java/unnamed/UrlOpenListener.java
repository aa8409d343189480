/*
 * Opens the text form of the received object as a URL through BrowserControl; a null object throws
 * before anything opens.
 */
package unnamed;

import ru.medsoftpro.util.BrowserControl;
import ru.medsoftpro.util.InterformListener;

class UrlOpenListener implements InterformListener  {

    final AboutDialog owner;

    UrlOpenListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object urlText) {
        BrowserControl.displayURL(urlText.toString());
    }
}
