// Stand-in for the maker's library class ru.medsoftpro.util.BrowserControl: opens a link through java.awt.Desktop.
package ru.medsoftpro.util;

import java.awt.Desktop;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BrowserControl {
    public static void displayURL(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception ex) {
            Logger.getLogger(BrowserControl.class.getName()).log(Level.WARNING, "cannot open " + url, ex);
        }
    }
}
