/*
 * Offers existing notes as the starting point for a new one. A combo box chooses among four
 * NoteProvider panels (current case, all cases of the patient, of the doctor, of the institution)
 * that share one content area, and only the chosen panel is shown. Changing the choice, or setting
 * the appearance, pushes the stored note type and appearance into the chosen panel and refreshes
 * it. getNote turns that panel's selected note into a new Note carrying its name, template, text
 * and type, dated now and assigned to the logged-in doctor. TemplatePanel shows it as a
 * NoteTypeChoice and hides its type combo because getItems returns null.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

public class RecordSourcePanel extends JPanel implements NoteTypeChoice {

    private final CurrentCasePanel currentCasePanel = new CurrentCasePanel();
    private final DoctorCasesPanel doctorCasesPanel;
    private final DiagnosisSearchPanel institutionCasesPanel;
    private final PatientCasesPanel patientCasesPanel = new PatientCasesPanel();

    /**
     * Returned by getTitle, which TemplatePanel shows in its side label; setHintText replaces it.
     */
    private String hintText = "Поиск по существующим записям";
    /**
     * The provider that getNote reads and applySelection updates. It starts as the current-case
     * panel, which matches combo index 0.
     */
    private NoteProvider selectedPanel;
    private Appearance appearance;
    private Integer noteType;

    /**
     * Creates new form RecordSourcePanel
     */
    public RecordSourcePanel(Dialog owner) {
        initComponents();
        // Created here rather than at the field because they need the dialog passed to the
        // constructor.
        doctorCasesPanel = new DoctorCasesPanel(owner);
        institutionCasesPanel = new DiagnosisSearchPanel(owner);
        contentPanel.add(currentCasePanel);
        contentPanel.add(doctorCasesPanel);
        contentPanel.add(institutionCasesPanel);
        contentPanel.add(patientCasesPanel);
        // All four start hidden; setAppearance later shows the current-case panel.
        hideAllPanels();
        selectedPanel = currentCasePanel;
    }

    /**
     * Cancels the background loads of the three panels that have one. The current-case panel loads
     * on the calling thread and has nothing to cancel.
     */
    public void reset() {
        doctorCasesPanel.cancelSearch();
        institutionCasesPanel.cancelSearch();
        patientCasesPanel.cancelSearch();
    }

    /**
     * Hides every child of contentPanel, so after a switch only the panel shown next is visible.
     */
    private void hideAllPanels() {
        Component[] components = contentPanel.getComponents();
        for (Component c : components) {
            ((JPanel) c).setVisible(false);
        }
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public String getTitle() {
        return hintText;
    }

    @Override
    public void activate() {

    }

    @Override
    public Integer getNoteType() {
        // Returns -1 whatever type was stored through setNoteType(Integer).
        return -1;
    }

    /**
     * Only stores the type. It reaches the chosen panel on the next applySelection, that is, the
     * next setAppearance or combo change.
     */
    public void setNoteType(Integer index) {
        noteType = index;
    }

    @Override
    public Note getNote() {
        // Returns a new object rather than the loaded note, so whatever the caller does with the
        // result does not act on the note behind the table row. Returns null when no row is
        // selected.
        if (selectedPanel.getNote() != null) {
            return createNoteCopy(selectedPanel.getNote());
        }
        return null;
    }

    /**
     * Only name, template, text and type are copied from the source. Both dates are taken from the
     * moment of copying and the doctor from the login session.
     */
    private Note createNoteCopy(Note note) {
        Note st = new Note();
        st.setDateCreate(new Date());
        st.setDateNote(new Date());
        st.setNoteName(note.getNoteName());
        st.setNoteTemplate(note.getNoteTemplate());
        st.setNoteText(note.getNoteText());
        st.setNoteType(note.getNoteType());
        st.setDoctor(LoginSession.getInstance().getDoctor());
        return st;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Null makes TemplatePanel.setSource hide its type combo and label for this source.
     */
    @Override
    public List getItems() {
        return null;
    }

    /**
     * The int overload from NoteTypeChoice, which TemplatePanel calls with its combo index, has no
     * effect here; the Integer overload above holds the type.
     */
    @Override
    public void setNoteType(int index) {
    }

    public void setAppearance(Appearance appearance) {
        // The appearance is stored before applySelection, so the chosen panel receives the new one
        // before it refreshes.
        this.appearance = appearance;
        applySelection();
        // Makes the current-case panel visible; after construction it is the selected provider but
        // still hidden.
        currentCasePanel.setVisible(true);
    }

    /**
     * Type and appearance are set before refresh because refresh reads both. For example,
     * PatientCasesPanel searches with noteType and the appearance's person.
     */
    private void applySelection() {
        selectedPanel.setNoteType(noteType);
        selectedPanel.setAppearance(appearance);
        selectedPanel.refresh();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        sourceCombo = new javax.swing.JComboBox<>();
        sourceLabel = new javax.swing.JLabel();
        contentPanel = new javax.swing.JPanel();

        setMinimumSize(new java.awt.Dimension(700, 570));
        setPreferredSize(new java.awt.Dimension(700, 570));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sourceCombo.setFont(new java.awt.Font("Tahoma", 0, 14));
        // Each entry's position picks the panel in onSourceChanged: 0 current case, 1 patient, 2
        // doctor, 3 institution.
        sourceCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Текущий случай заболевания", "Все случаи заболевания пациента", "Все случаи заболевания врача", "Все случаи заболевания учреждения"}));
        sourceCombo.addActionListener(new RecordSourceListener(this));
        add(sourceCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, 360, -1));

        sourceLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        sourceLabel.setText("Источник записей");
        add(sourceLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 20));

        add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 700, 530));
    }// </editor-fold>//GEN-END:initComponents

    void onSourceChanged(ActionEvent evt) {//GEN-FIRST:event_onSourceChanged
        // Each branch hides all panels, shows one, makes it the selected provider and pushes the
        // type and appearance into it. An index of -1 (no selection) matches no branch and changes
        // nothing.
        if (sourceCombo.getSelectedIndex() == 0) {
            hideAllPanels();
            currentCasePanel.setVisible(true);
            selectedPanel = currentCasePanel;
            applySelection();
        } else if (sourceCombo.getSelectedIndex() == 1) {
            hideAllPanels();
            patientCasesPanel.setVisible(true);
            selectedPanel = patientCasesPanel;
            applySelection();
        } else if (sourceCombo.getSelectedIndex() == 2) {
            hideAllPanels();
            doctorCasesPanel.setVisible(true);
            selectedPanel = doctorCasesPanel;
            applySelection();
        } else if (sourceCombo.getSelectedIndex() == 3) {
            hideAllPanels();
            institutionCasesPanel.setVisible(true);
            selectedPanel = institutionCasesPanel;
            applySelection();
        }
    }//GEN-LAST:event_onSourceChanged

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel contentPanel;
    private javax.swing.JComboBox sourceCombo;
    private javax.swing.JLabel sourceLabel;
    // End of variables declaration//GEN-END:variables
}
