/*
 * Collects a complete blood count in a modal form of text fields plus a date panel and turns it
 * into one line of report text. A caller invokes clear(), which resets the stored result and shows
 * the dialog; because the dialog is document-modal, that call blocks until the window is closed.
 * Pressing the ready button reaches onReadyClicked through ReadyButtonListener, which requires a
 * date, builds the text with buildResultText and formatField, and disposes the dialog. Afterwards
 * getCode returns that text, or null if the window was closed another way, while getFormState and
 * setCode hand the field contents to FormStateSerializer.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

/**
 * Exposes the form through DocumentContract: getCode yields the generated text, getFormState and
 * setCode carry the field contents, and getDate and setDate pass straight through to the date
 * panel.
 */
public class BloodAnalysisDialog extends JDialog implements DocumentContract{

    /**
     * Creates the dialog centered on the given parent window.
     */
    public BloodAnalysisDialog(Window parent) {
        // DOCUMENT_MODAL blocks input to the parent's document windows and makes the
        // setVisible(true) call in clear() wait until the dialog is disposed.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        // Runs after initComponents, so the window already has its packed size when it is centered
        // over the parent.
        setLocationRelativeTo(parent);
    }

    @Override
    public void setText(String text) {
        
    }
    /**
     * Drops the previous result so that a dialog closed without the ready button reports null,
     * then shows the dialog; with document modality this returns only after the dialog is
     * disposed. The text fields keep whatever they contained.
     */
    @Override
    public void clear() {
        this.result = null;
        hasPrevious = false;
        setVisible(true);
    }
    @Override
    public Date getDate() {
        // onReadyClicked refuses to finish while this panel's date is empty.
        return dataPanel.getDate();
    }
    @Override
    public void setDate(Date date) {
        dataPanel.setDate( date );
    }
    @Override
    public String getText2() {
        // Always null; this form's output comes only from getCode.
        return null;
    }
    
    /**
     * When true, buildResultText puts an "ОАК от <date>: " heading in front of the values; clear()
     * sets it back to false.
     */
    private boolean hasPrevious = false;
    /**
     * Text built at the last successful ready click; null after clear() until then.
     */
    private String result;
    
    /**
     * Joins the non-empty fields into one line; a trailing comma is removed.
     */
    private String buildResultText() {
        // Fields are appended in this fixed order, which becomes the order of the report; an empty
        // field contributes an empty string, so a missing value leaves no gap or extra separator.
        StringBuilder builder = new StringBuilder();
        builder.append( formatField("Hb", hemoglobinField, "г/л, ") );
        builder.append( formatField("эр", erythrocytesField, "*10^12/л, ")); 
        builder.append( formatField("ЦП", colorIndexField, ", ") );
        builder.append( formatField("тромб", plateletsField, "*10^9/л, ") );
        builder.append( formatField("лейк", leukocytesField, "*10^9/л, ")); 
        builder.append( formatField("мл", myelocytesField, ", ") );
        builder.append( formatField("мт", metamyelocytesField, ", ") );
        builder.append( formatField("п", bandField, ", ") );
        builder.append( formatField("с", segmentedField, ", ") );
        builder.append( formatField("э", eosinophilsField, ", ") );
        builder.append( formatField("б", basophilsField, ", ") );
        builder.append( formatField("л", lymphocytesField, ", ") );
        builder.append( formatField("м", monocytesField, ", ") );
        // ESR comes last and its suffix has no comma, so when it is filled the text ends with the
        // unit; otherwise the last filled field's ", " is left for the cleanup below.
        builder.append( formatField("СОЭ", esrField, "мм/ч") );
        
        if( hasPrevious ) {
            String dateTag = dataPanel.getDateText();

            // The heading is inserted at index 0 after all values are appended, and only when the
            // panel's date text is neither null nor empty.
            if(dateTag!=null && !dateTag.equals("") ) {
                builder.insert(0, "ОАК от "+dateTag+": ");
            }
        }
        
        // Example: only Hb = 120 and ЦП = 0.9 give "Hb 120г/л, ЦП 0.9, "; trim drops the final
        // space and the check below removes the comma, leaving "Hb 120г/л, ЦП 0.9". Only one
        // trailing comma is removed.
        String rv = builder.toString().trim();
        // The emptiness test comes first because with every field blank rv is "", and
        // substring(-1, 0) would throw.
        if( !rv.trim().isEmpty() && 
                rv.substring(rv.length()-1, rv.length()).equals(",") ) {
            rv = rv.substring(0,rv.length()-1);
        }
        return rv;
    }
    
    /**
     * A filled field yields prefix, a space, the trimmed value and the suffix with no space before
     * it, e.g. prefix "Hb", text " 120 ", suffix "г/л, " gives "Hb 120г/л, "; a blank or
     * whitespace-only field yields "".
     */
    private String formatField(String prefix, JTextField field, String suffix) {
        String value = field.getText().trim();
        if( value == null ) {
            return "";
        } else if( value.equals("") ) {
            return value;
        } else {
            // With an empty suffix only prefix and value are returned; every call in
            // buildResultText passes a non-empty suffix.
            if( !suffix.equals("") )
                return prefix +" "+value+""+ suffix;
            else 
                return prefix +" "+value;
        }
    }
    
    @Override
    public String getCode() {
        // Null until onReadyClicked stores text, and reset to null by each clear().
        return result;
    }

    @Override
    public String getFormState() {
        // The whole dialog is passed to FormStateSerializer, which produces the string form of its
        // contents.
        return FormStateSerializer.serializeFormState(this);
    }

    @Override
    public void setCode(String state) {
        // The string goes to FormStateSerializer.restoreFormState to refill this dialog; this
        // method does not assign result, despite being the setter paired with getCode.
        FormStateSerializer.restoreFormState(this, state);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bottomSeparator = new JSeparator();
        plateletsLabel = new JLabel();
        esrField = new JTextField();
        colorIndexLabel = new JLabel();
        plateletsField = new JTextField();
        plateletsUnitLabel = new JLabel();
        basophilsLabel = new JLabel();
        colorIndexField = new JTextField();
        erythrocytesLabel = new JLabel();
        erythrocytesField = new JTextField();
        erythrocytesUnitLabel = new JLabel();
        hemoglobinLabel = new JLabel();
        hemoglobinField = new JTextField();
        hemoglobinUnitLabel = new JLabel();
        eosinophilsLabel = new JLabel();
        basophilsField = new JTextField();
        segmentedLabel = new JLabel();
        eosinophilsField = new JTextField();
        bandLabel = new JLabel();
        segmentedField = new JTextField();
        metamyelocytesLabel = new JLabel();
        bandField = new JTextField();
        myelocytesLabel = new JLabel();
        metamyelocytesField = new JTextField();
        esrLabel = new JLabel();
        myelocytesField = new JTextField();
        esrUnitLabel = new JLabel();
        leukocytesLabel = new JLabel();
        leukocytesField = new JTextField();
        leukocytesUnitLabel = new JLabel();
        monocytesLabel = new JLabel();
        monocytesField = new JTextField();
        lymphocytesLabel = new JLabel();
        lymphocytesField = new JTextField();
        readyButton = new JButton();
        topSeparator = new JSeparator();
        dataPanel = new MeetingDatePanel();
        titleLabel = new JLabel();

        // Closing through the window frame disposes the dialog without assigning result, so after
        // clear() getCode then returns null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(285, 470));
        // AbsoluteLayout places each component at the x, y, width and height of its
        // AbsoluteConstraints; a width or height of -1 uses the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 390, 250, 11));

        plateletsLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        plateletsLabel.setText("тромбоциты");
        getContentPane().add(plateletsLabel, new AbsoluteConstraints(20, 140, -1, 20));

        esrField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        esrField.setMinimumSize(new Dimension(50, 21));
        // Each text field gets its own component name through setName, distinct across all
        // fourteen fields, so code working with component names can tell them apart.
        esrField.setName("TXT_SOE"); // NOI18N
        esrField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(esrField, new AbsoluteConstraints(140, 360, 60, 19));

        colorIndexLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        colorIndexLabel.setText("ЦП");
        getContentPane().add(colorIndexLabel, new AbsoluteConstraints(20, 120, -1, 20));

        plateletsField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        plateletsField.setMinimumSize(new Dimension(50, 21));
        plateletsField.setName("TXT_TR"); // NOI18N
        plateletsField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(plateletsField, new AbsoluteConstraints(140, 140, 60, 19));

        plateletsUnitLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        plateletsUnitLabel.setText("10^9/л");
        getContentPane().add(plateletsUnitLabel, new AbsoluteConstraints(210, 140, -1, 20));

        // Font style 2 is Font.ITALIC and 0 is Font.PLAIN; the italic labels are the white-cell
        // differential rows from myelocytes to monocytes, which also sit indented at x 30 instead
        // of 20.
        basophilsLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        basophilsLabel.setText("базофилы");
        basophilsLabel.setPreferredSize(new Dimension(59, 15));
        getContentPane().add(basophilsLabel, new AbsoluteConstraints(30, 290, 60, 20));

        colorIndexField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        colorIndexField.setMinimumSize(new Dimension(50, 21));
        colorIndexField.setName("TXT_CS"); // NOI18N
        colorIndexField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(colorIndexField, new AbsoluteConstraints(140, 120, 60, 19));

        erythrocytesLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        erythrocytesLabel.setText("эритроциты");
        getContentPane().add(erythrocytesLabel, new AbsoluteConstraints(20, 100, -1, 20));

        erythrocytesField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        erythrocytesField.setMinimumSize(new Dimension(50, 21));
        erythrocytesField.setName("TXT_ER"); // NOI18N
        erythrocytesField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(erythrocytesField, new AbsoluteConstraints(140, 100, 60, 19));

        erythrocytesUnitLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        erythrocytesUnitLabel.setText("10^12/л");
        getContentPane().add(erythrocytesUnitLabel, new AbsoluteConstraints(210, 100, -1, 20));

        hemoglobinLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        hemoglobinLabel.setText("гемоглобин");
        getContentPane().add(hemoglobinLabel, new AbsoluteConstraints(20, 80, -1, 20));

        hemoglobinField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        hemoglobinField.setMinimumSize(new Dimension(50, 21));
        hemoglobinField.setName("TXT_HB"); // NOI18N
        hemoglobinField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(hemoglobinField, new AbsoluteConstraints(140, 80, 60, 19));

        hemoglobinUnitLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        hemoglobinUnitLabel.setText("г/л");
        getContentPane().add(hemoglobinUnitLabel, new AbsoluteConstraints(210, 80, 30, 20));

        eosinophilsLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        eosinophilsLabel.setText("эозинофилы");
        eosinophilsLabel.setPreferredSize(new Dimension(73, 15));
        getContentPane().add(eosinophilsLabel, new AbsoluteConstraints(30, 270, 80, 20));

        basophilsField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        basophilsField.setMinimumSize(new Dimension(50, 21));
        basophilsField.setName("TXT_B"); // NOI18N
        basophilsField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(basophilsField, new AbsoluteConstraints(140, 290, 60, 19));

        segmentedLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        segmentedLabel.setText("сегментоядерные");
        segmentedLabel.setPreferredSize(new Dimension(105, 15));
        getContentPane().add(segmentedLabel, new AbsoluteConstraints(30, 250, 110, 20));

        eosinophilsField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        eosinophilsField.setMinimumSize(new Dimension(50, 21));
        eosinophilsField.setName("TXT_E"); // NOI18N
        eosinophilsField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(eosinophilsField, new AbsoluteConstraints(140, 270, 60, 19));

        bandLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        bandLabel.setText("палочкоядерные");
        bandLabel.setPreferredSize(new Dimension(99, 15));
        getContentPane().add(bandLabel, new AbsoluteConstraints(30, 230, 100, 20));

        segmentedField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        segmentedField.setMinimumSize(new Dimension(50, 21));
        segmentedField.setName("TXT_S"); // NOI18N
        segmentedField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(segmentedField, new AbsoluteConstraints(140, 250, 60, 19));

        metamyelocytesLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        metamyelocytesLabel.setText("метамиелоциты");
        metamyelocytesLabel.setPreferredSize(new Dimension(93, 15));
        getContentPane().add(metamyelocytesLabel, new AbsoluteConstraints(30, 210, 100, 20));

        bandField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        bandField.setMinimumSize(new Dimension(50, 21));
        bandField.setName("TXT_P"); // NOI18N
        bandField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(bandField, new AbsoluteConstraints(140, 230, 60, 19));

        myelocytesLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        myelocytesLabel.setText("миелоциты");
        myelocytesLabel.setPreferredSize(new Dimension(66, 15));
        getContentPane().add(myelocytesLabel, new AbsoluteConstraints(30, 190, 70, 20));

        metamyelocytesField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        metamyelocytesField.setMinimumSize(new Dimension(50, 21));
        metamyelocytesField.setName("TXT_MTC"); // NOI18N
        metamyelocytesField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(metamyelocytesField, new AbsoluteConstraints(140, 210, 60, 19));

        esrLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        esrLabel.setText("СОЭ");
        getContentPane().add(esrLabel, new AbsoluteConstraints(20, 360, 30, 20));

        myelocytesField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        myelocytesField.setMinimumSize(new Dimension(50, 21));
        myelocytesField.setName("TXT_MC"); // NOI18N
        myelocytesField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(myelocytesField, new AbsoluteConstraints(140, 190, 60, 19));

        esrUnitLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        esrUnitLabel.setText("мм/ч");
        getContentPane().add(esrUnitLabel, new AbsoluteConstraints(210, 360, -1, 20));

        leukocytesLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        leukocytesLabel.setText("лейкоциты");
        getContentPane().add(leukocytesLabel, new AbsoluteConstraints(20, 160, -1, 20));

        leukocytesField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        leukocytesField.setMinimumSize(new Dimension(50, 21));
        leukocytesField.setName("TXT_LE"); // NOI18N
        leukocytesField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(leukocytesField, new AbsoluteConstraints(140, 160, 60, 19));

        leukocytesUnitLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        leukocytesUnitLabel.setText("10^9/л");
        getContentPane().add(leukocytesUnitLabel, new AbsoluteConstraints(210, 160, -1, 20));

        monocytesLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        monocytesLabel.setText("моноциты");
        monocytesLabel.setPreferredSize(new Dimension(59, 15));
        getContentPane().add(monocytesLabel, new AbsoluteConstraints(30, 330, 60, 20));

        monocytesField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        monocytesField.setMinimumSize(new Dimension(50, 21));
        monocytesField.setName("TXT_M"); // NOI18N
        monocytesField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(monocytesField, new AbsoluteConstraints(140, 330, 60, 19));

        lymphocytesLabel.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        lymphocytesLabel.setText("лимфоциты");
        lymphocytesLabel.setPreferredSize(new Dimension(69, 15));
        getContentPane().add(lymphocytesLabel, new AbsoluteConstraints(30, 310, 70, 20));

        lymphocytesField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        lymphocytesField.setMinimumSize(new Dimension(50, 21));
        lymphocytesField.setName("TXT_L"); // NOI18N
        lymphocytesField.setPreferredSize(new Dimension(50, 21));
        getContentPane().add(lymphocytesField, new AbsoluteConstraints(140, 310, 60, 19));

        readyButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        readyButton.setText("Готово");
        // The listener forwards each click to onReadyClicked, the path that validates the date,
        // stores the result and disposes the dialog.
        readyButton.addActionListener(new ReadyButtonListener(this));
        getContentPane().add(readyButton, new AbsoluteConstraints(111, 400, 150, -1));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 30, 250, 11));
        // The date panel sits between the top separator and the first value row; its date is
        // required by onReadyClicked and supplies the optional heading text.
        getContentPane().add(dataPanel, new AbsoluteConstraints(10, 40, -1, -1));

        titleLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Общий анализ крови");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, -1, -1));

        // pack sizes the window from the absolute constraints, while the minimum size set above
        // keeps it from shrinking below 285 by 470.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on the Swing event thread when the ready button fires. Without a date it shows a
     * message and keeps the dialog open with result unchanged; with a date it builds the text and
     * disposes the dialog, which lets the blocked setVisible call in clear() return.
     */
    void onReadyClicked(ActionEvent evt) {
        if( dataPanel.isDateEmpty() ) {
            SUtil.Msgbox(this, "Не введена дата проведения исследования.");
        }
        else {
            // result is assigned before dispose, so the text is already in place when the caller
            // resumes after clear() and calls getCode.
            result = buildResultText();
            dispose();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField basophilsField;
    private JLabel basophilsLabel;
    private JSeparator bottomSeparator;
    private JTextField bandField;
    private JLabel bandLabel;
    private JTextField colorIndexField;
    private JLabel colorIndexLabel;
    private JLabel titleLabel;
    private JTextField eosinophilsField;
    private JLabel eosinophilsLabel;
    private JTextField erythrocytesField;
    private JLabel erythrocytesLabel;
    private JLabel erythrocytesUnitLabel;
    private JTextField esrField;
    private JLabel esrLabel;
    private JLabel esrUnitLabel;
    /**
     * Source of the examination date for getDate, setDate, the empty-date check and the optional
     * report heading.
     */
    private MeetingDatePanel dataPanel;
    private JTextField hemoglobinField;
    private JLabel hemoglobinLabel;
    private JLabel hemoglobinUnitLabel;
    private JTextField leukocytesField;
    private JLabel leukocytesLabel;
    private JLabel leukocytesUnitLabel;
    private JTextField lymphocytesField;
    private JLabel lymphocytesLabel;
    private JTextField metamyelocytesField;
    private JLabel metamyelocytesLabel;
    private JTextField monocytesField;
    private JLabel monocytesLabel;
    private JTextField myelocytesField;
    private JLabel myelocytesLabel;
    private JTextField plateletsField;
    private JLabel plateletsLabel;
    private JLabel plateletsUnitLabel;
    private JButton readyButton;
    private JTextField segmentedField;
    private JLabel segmentedLabel;
    private JSeparator topSeparator;
    // End of variables declaration//GEN-END:variables
}
