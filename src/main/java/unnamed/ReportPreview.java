/*
 * Opens a report template from the classpath in a PreviewManagerDialog and fills its fields from
 * three maps. The calls go constructor, then fillFields, then show. fillFields writes texts,
 * underline flags and line visibility into the dialog. show sizes, centers and starts it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.report.PreviewManagerDialog;
import ru.medsoftpro.util.SUtil;

public class ReportPreview {

    private final Map values;
    private final Map underlines;
    private final Map lineVisibility;
    private PreviewManagerDialog dialog;

    @SuppressWarnings("LeakingThisInConstructor")
    public ReportPreview(Window owner, String resourcePath, Map mapText,
            Map mapUnderline, Map mapLine) {
        InputStream inputStream = null;
        // resourcePath must name a classpath resource; a null URL makes openStream throw
        // NullPointerException, which this catch does not handle.
        URL url = this.getClass().getResource(resourcePath);
        try {
            inputStream = url.openStream();
            dialog = new PreviewManagerDialog(owner, inputStream);
            dialog.showBtnExportPdf("blankDirect.pdf");
        } catch (IOException ex) {
            Logger.getLogger(ReportPreview.class.getName()).log(Level.SEVERE, null, ex);
        }
        values = mapText;
        underlines = mapUnderline;
        lineVisibility = mapLine;
    }

    /**
     * Blanks every key first, then writes only the non-null values, so a field whose value is null
     * shows empty text. The underline and line maps may be null or empty and are then skipped;
     * their values must be Boolean.
     */
    public void fillFields() {
        dialog.clearDynamicFields();
        Iterator iterator = values.keySet().iterator();
        while (iterator.hasNext()) {
            String fieldName = (String) iterator.next();
            dialog.setText(fieldName, "");
        }
        iterator = values.keySet().iterator();
        while (iterator.hasNext()) {
            String fieldName = (String) iterator.next();
            if (values.get(fieldName) != null) 
                dialog.setText(fieldName, (String) values.get(fieldName));
        }
        if (underlines != null && !underlines.isEmpty()) {
            iterator = underlines.keySet().iterator();
            while (iterator.hasNext()) {
                String fieldName = (String) iterator.next();
                dialog.setUnderline(fieldName, (Boolean) underlines.get(fieldName));
            }
        }
        if (lineVisibility != null && !lineVisibility.isEmpty()) {
            iterator = lineVisibility.keySet().iterator();
            while (iterator.hasNext()) {
                String fieldName = (String) iterator.next();
                dialog.setLineVisible(fieldName, (Boolean) lineVisibility.get(fieldName));
            }
        }
    }

    public void show() {
        // Preview frame is set to 850 by 900 before being centered.
        dialog.getFrameTuning().setSize(new Dimension(850, 900));
        SUtil.setCenter(dialog.getFrameTuning());
        dialog.start();
    }
}
