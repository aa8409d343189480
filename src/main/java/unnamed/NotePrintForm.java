/*
 * Shows a free-text note in a print preview. The A5 or A4 template is chosen by the PRINT_NOTE_A5
 * setting, and the note font comes from the current doctor's options. Callers construct it, pass
 * the text with setNote and then call show.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.report.PreviewManagerDialog;

public class NotePrintForm {

    private final PreviewManagerDialog previewDialog;
    public NotePrintForm(Window window) {
        // Defaults to A5. Only the text "true", in any letter case, keeps A5; any other stored
        // value selects A4.
        String setting = HospitalDao.findStringValue("PRINT_NOTE_A5", "true");

        if (Boolean.parseBoolean(setting)) {           
            previewDialog = loadTemplate(window, "/resources/note_a5.udx");
        } else {
            previewDialog = loadTemplate(window, "/resources/note_a4.udx");
        }
        
        previewDialog.getFrameTuning().setSize(new Dimension(850, 900));
        applyFont();
    }
    
    private PreviewManagerDialog loadTemplate(Window window, String path) {
        try {
            URL templateURL = this.getClass().getResource(path);
            return new PreviewManagerDialog(window, templateURL.openStream());
        } catch (IOException ex) {
            Logger.getLogger(NotePrintForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    private void applyFont() {
        // Font name, size and style are looked up per doctor, each falling back to Serif, 12 and
        // the plain style when empty.
        LoginSession session = LoginSession.getInstance();
        String fontName = HospitalDao.findUserOptionValue(session.getDoctorCodeOrId(), "FONT_NAME");
        if(fontName.isEmpty()){
            fontName = "Serif";
        }
        String sizeStr = HospitalDao.findUserOptionValue(session.getDoctorCodeOrId(), "FONT_SIZE");
        if(sizeStr.isEmpty()){
            sizeStr = "12";
        }
        String style = HospitalDao.findUserOptionValue(session.getDoctorCodeOrId(), "FONT_STYLE");
        if(style.isEmpty()){
            style = "простой";
        }
        Font font = null;
        // The plain style maps to Font.PLAIN and the slanted one to Font.ITALIC. A stored size
        // that is not an integer makes parseInt throw NumberFormatException out of the
        // constructor.
        if (style.equals("простой")) {
            font = new Font(fontName, Font.PLAIN, Integer.parseInt(sizeStr));
        } else if(style.equals("наклонный")){
            font = new Font(fontName, Font.ITALIC, Integer.parseInt(sizeStr));
        }
        previewDialog.setFont("NOTE", font);
    }

    public void setNote(String note) {
        previewDialog.setText("NOTE", note);
    }

    public void show() {
        previewDialog.start();
    }
   
}
