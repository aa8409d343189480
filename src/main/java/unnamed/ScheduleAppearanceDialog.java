/*
 * A document-modal dialog that turns a scheduled visit into an Appearance: a new one with a new
 * case, a new one tied to a dispensary record, or one added to an existing case. Four panels are
 * stacked at the same origin and showPanel keeps exactly one visible, while DialogEventListener
 * objects given to each panel switch between them and call finish. showSchedule blocks in
 * setVisible until the dialog is disposed; the caller then reads isSaved and getAppearance.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;
import casehistory.entity.Person;
import casehistory.entity.SheduleAppear;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ScheduleAppearanceDialog extends JDialog {

    /**
     * Patient and visit date of the current schedule entry, set by showSchedule and read by the
     * create methods.
     */
    private Person person;
    private Date date;
    /**
     * The result passed to finish; stays null when the dialog is closed any other way.
     */
    private Appearance appearance;
    /**
     * Set to true only in finish, so closing the window leaves it false.
     */
    private boolean done = false;

    /**
     * Creates new form ScheduleAppearanceDialog
     */
    public ScheduleAppearanceDialog(Window parent) {
        // initComponents must run before setupListeners, because hidePanels and the window
        // listener use the panels it creates.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
        setupListeners();
    }

    private void setupListeners() {
        hidePanels();
        this.addWindowListener(new DialogWindowListener(this));
    }

    /**
     * Each panel gets its own DialogEventListener, but every one points back to this dialog, so a
     * message from any panel acts on the same state.
     */
    private void loadPerson(Person person) {
        dispensaryPanel.setPatient(new DialogEventListener(this), person);
        typeSelector.setPatient(new DialogEventListener(this), person);
        appearanceEditor.initWithPerson(this, new DialogEventListener(this), person);
        caseDiseasePanel.setPatient(new DialogEventListener(this), person);

    }

    /**
     * date and person are set before the panels are loaded because the create methods read them
     * later. setVisible blocks here until finish or the window listener disposes the dialog.
     */
    public void showSchedule(Date date, SheduleAppear sheduleAppear) {
        this.date = date;
        this.person = sheduleAppear.getPerson();

        loadPerson(person);
        showForSchedule(sheduleAppear);
        setVisible(true);
    }

    /**
     * The starting panel follows the schedule entry: one linked to an earlier appearance passes it
     * to the open-cases panel, one linked to a dispensary record opens the dispensary panel, and
     * any other starts at the type selector.
     */
    private void showForSchedule(SheduleAppear sheduleAppear) {
        if (sheduleAppear.getAppearFrom() != null) {
            caseDiseasePanel.setAppearance(sheduleAppear.getAppearFrom());
            showPanel(caseDiseasePanel);
        } else if (sheduleAppear.getDispensary() != null) {
            this.dispensaryPanel.setDispensary(sheduleAppear.getDispensary());
            showPanel(dispensaryPanel);
        } else {
            showPanel(typeSelector);
        }
    }

    /**
     * All four panels are hidden first; they overlap at the origin, so two visible at once would
     * draw over each other.
     */
    void showPanel(JPanel toShow) {
        hidePanels();
        toShow.setVisible(true);
    }

    private void hidePanels() {
        dispensaryPanel.setVisible(false);
        typeSelector.setVisible(false);
        appearanceEditor.setVisible(false);
        caseDiseasePanel.setVisible(false);
    }

    /**
     * Builds a new appearance and a new case for the patient, both dated with the schedule date
     * and assigned to the logged-in doctor, whose cabinet becomes the case's cabinet. The link is
     * set both ways: the appearance points to the case and is added to the case's appearance list.
     * A logged-in doctor is required.
     */
    final Appearance createAppearance() {
        Appearance appearance = new Appearance();
        appearance.setDateAppear(date);
        LoginSession session = LoginSession.getInstance();
        appearance.setDoctor(session.getDoctor());
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setPerson(person);
        caseDisease.setCabinet(session.getDoctor().getCabinet());
        caseDisease.setDateEnter(date);
        caseDisease.setDoctor(session.getDoctor());
        appearance.setCaseDisease(caseDisease);
        caseDisease.getListAppearance().add(appearance);
        return appearance;
    }

    /**
     * Starts from createAppearance and copies the diagnosis text and code of the dispensary
     * selected in the dispensary panel into both the case and the appearance; a selection must
     * exist.
     */
    final Appearance createDispensaryAppearance() {
        Appearance appearance = createAppearance();
        CaseDisease caseDisease = appearance.getCaseDisease();
        Dispensary dispensary = this.dispensaryPanel.getSelectedDispensary();
        caseDisease.setDiagnosisClin(dispensary.getDiagnosis());
        appearance.setDiagnosis(dispensary.getDiagnosis());
        caseDisease.setKodDiagnosisClin(dispensary.getKodDiagnosis());
        appearance.setKodDiagnosis(dispensary.getKodDiagnosis());
        caseDisease.setDispensary(dispensary);
        caseDisease.setTypeAppear(3);
        return appearance;
    }

    /**
     * Adds the appearance to the case selected in the open-cases panel instead of creating one,
     * and carries over the diagnosis from that case's latest appearance, which must exist.
     */
    final Appearance createCaseDiseaseAppearance() {
        CaseDisease caseDisease = caseDiseasePanel.getSelectedCaseDisease();
        Appearance appearance = new Appearance();
        appearance.setCaseDisease(caseDisease);
        appearance.setDateAppear(date);
        appearance.setDoctor(LoginSession.getInstance().getDoctor());
        Appearance latest = CaseHistoryUtil.getLatestAppearance(caseDisease);
        appearance.setDiagnosis(latest.getDiagnosis());
        appearance.setKodDiagnosis(latest.getKodDiagnosis());
        caseDisease.getListAppearance().add(appearance);
        return appearance;
    }

    /**
     * The result is recorded before disposing, so the caller waiting in showSchedule finds isSaved
     * true when it resumes.
     */
    void finish(Appearance appearance) {
        this.appearance = appearance;
        done = true;
        dispose();
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public boolean isSaved() {
        return done;
    }

    DispensaryCasePanel dispensaryPanel;
    CaseTypePanel typeSelector;
    StatTicketPanel appearanceEditor;
    OpenCasesPanel caseDiseasePanel;

    private void initComponents() {

        typeSelector = new CaseTypePanel();
        appearanceEditor = new StatTicketPanel();
        caseDiseasePanel = new OpenCasesPanel();
        dispensaryPanel = new DispensaryCasePanel();

        // Closing is left to DialogWindowListener, which cancels loads before disposing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new Dimension(795, 480));
        setPreferredSize(new Dimension(760, 435));
        getContentPane().setLayout(new AbsoluteLayout());
        // All panels share the origin; only the type selector gets a fixed width of 770.
        getContentPane().add(typeSelector, new AbsoluteConstraints(0, 0, 770, -1));
        getContentPane().add(appearanceEditor, new AbsoluteConstraints(0, 0, -1, -1));
        getContentPane().add(caseDiseasePanel, new AbsoluteConstraints(0, 0, -1, -1));
        getContentPane().add(dispensaryPanel, new AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }
}
