/*
 * Wraps a PreviewManagerDialog loaded from a classpath template and gives the filler classes a
 * small set of calls: clear, set text, underline, show a line and start. Construction ends in
 * IllegalStateException when loading throws IOException, so a constructed wrapper always holds a
 * dialog. buildHospitalAddress is a static helper that formats the hospital address from stored
 * settings.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.report.PreviewManagerDialog;

public class ReportPreviewWrapper {

    private PreviewManagerDialog dialog = null;
    public ReportPreviewWrapper(Window window, String resourcePath) {
        
        dialog = loadDialog(window, resourcePath);
        if (dialog == null) {
            throw new IllegalStateException("Cannot load report template: " + resourcePath);
        }
        // Default preview size, which callers may change with resize.
        dialog.getFrameTuning().setSize(new Dimension(850, 850));
    }
    
    public void resize(int width, int height){
        dialog.getFrameTuning().setSize(new Dimension(width, height));
    }
    
    private PreviewManagerDialog loadDialog(Window window, String path){
        try {
            URL templateURL = this.getClass().getResource(path);
            return new PreviewManagerDialog(window, templateURL.openStream());
        } catch (IOException ex) {
            Logger.getLogger(NotePrintForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    public void setField(String fieldName, String fieldValue) {
        // Null is ignored, so the field keeps whatever text it had, while an empty string is
        // written and blanks it.
        if(fieldValue == null){
            return;
        }
        dialog.setText(fieldName, fieldValue);
    }

    public void showLine(String tagName) {
        dialog.setLineVisible(tagName, true);
    }

    public void setFieldUnderline(String fieldName, boolean underline) {
        dialog.setUnderline(fieldName, underline);
    }

    public void startPreview() {
        dialog.start();
    }

    public void clearFields() {
        dialog.clearDynamicFields();
    }
    
    public static String buildHospitalAddress(){
        String index = HospitalDao.findStringValue("INDEX", "");
        String village = HospitalDao.findStringValue("VILLAGE", "");
        String street = HospitalDao.findStringValue("STREET", "");
        StringBuilder sb = new StringBuilder();
        // Each present part is followed by ", " and the street gets an "ул. " prefix, e.g. index
        // 123, village A and street B give "123, A, ул. B".
        if(!index.isEmpty()){
            sb.append(index).append(", ");
        }
        
        if(!village.isEmpty()){
            sb.append(village).append(", ");
        }
        
        if(!street.isEmpty()){
            sb.append("ул. ").append(street);
        }
        
        // Without a street the text ends in ", "; trim drops the space and the check below drops
        // the comma, e.g. "123, A, " becomes "123, A". With all parts empty the result is "".
        String hospitalAdress = sb.toString().trim();
        if(hospitalAdress.endsWith(",")){
            hospitalAdress = hospitalAdress.substring(0, hospitalAdress.length()-1);
        }
            
        return hospitalAdress;
    }    
}
