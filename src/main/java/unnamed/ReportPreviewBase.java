/*
 * Base class for the report classes: it holds the owner window and offers helpers to create empty
 * column buckets and to open a preview template as a PreviewManagerDialog. Subclasses implement
 * generateReport.
 */
package unnamed;

import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.report.PreviewManagerDialog;

public abstract class ReportPreviewBase {

    private Window window;

    ReportPreviewBase(Window wnd) {
        window = wnd;
    }

    /**
     * Maps keys 0 to capacity-1 to separate empty lists; capacity 25 gives keys 0 through 24.
     */
    public Map createBuckets(int capacity) {
        Map values1 = new HashMap<Integer, List<String>>();
        for (int i = 0; i < capacity; i++) {
            values1.put(i, new ArrayList<String>());
        }
        return values1;
    }
    abstract void generateReport(Date d1, Date d2, String intrvl);

    /**
     * Resolves the path against the runtime class's classpath; logs an IOException and returns
     * null in that case.
     */
    public PreviewManagerDialog loadDialog(String file) {
        try {
            URL url = getClass().getResource(file);
            PreviewManagerDialog dlg = new PreviewManagerDialog(window, url.openStream());
            return dlg;
        } catch (IOException ex) {
            Logger.getLogger(ReportPreviewBase.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
}
