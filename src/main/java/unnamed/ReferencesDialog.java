/*
 * Builds and runs a modal editor for the program's reference lists, with one top-level tab per
 * area of the case record and nested sub-tabs in most of them. The constructor lays out an empty
 * tab tree in which plain JPanels act as slots. showDialog fills the hospitals slot, starts a
 * ReferenceLoadTask on this dialog and shows the window. loadSettings fills the other slots
 * through loadReferences, each with an EntityListPanel that joins an EntityDao for one entity
 * class to an editor panel. One user setting, which of the two complaint radio buttons is chosen,
 * is read by loadSettings and written back by saveSettings when OK is pressed.
 */
package unnamed;

import casehistory.entity.Purpose;
import casehistory.entity.wards.DestinationName;
import casehistory.entity.wards.DirectGoal;
import casehistory.entity.wards.DirectHospital;
import casehistory.entity.wards.DirectReason;
import casehistory.entity.wards.DuringName;
import casehistory.entity.wards.LocalItem;
import casehistory.entity.wards.ManipulationName;
import casehistory.entity.wards.OperationName;
import casehistory.entity.wards.OperationPattern;
import casehistory.entity.wards.Premedication;
import casehistory.entity.wards.Preoperative;
import casehistory.entity.wards.Preparat;
import casehistory.entity.wards.Prescription;
import casehistory.entity.wards.RecomendationName;
import casehistory.entity.wards.StatusName;
import casehistory.entity.wards.VkReason;
import casehistory.entity.wards.VkTarget;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The tab tree has eleven top-level tabs in mainTabs. Seven of them (directions, physio, VK,
 * discharge, preop, operation, diary) hold their own JTabbedPane, and each of those seven has a
 * matching getter and a selectXxxSubtab method. Twenty empty JPanels named ...ListPanel are the
 * slots that later receive content: nineteen get an EntityListPanel and insurersListPanel gets the
 * InsurancePanel held in controller.
 */
public class ReferencesDialog extends JDialog {

    /**
     * Only the width of this Dimension is read, by addSizedPanel. It gives every list panel the
     * same 890-pixel width, which matches the 890-pixel width most slot panels are given in
     * initComponents. The height each list panel gets comes from its container, not from here.
     */
    private Dimension dialogSize;
    /**
     * Field initializers run before the constructor body, so InsurancePanel receives this dialog
     * before initComponents has created any component; at that point every component field of the
     * dialog is still null. The same instance is added to insurersListPanel at the end of
     * loadReferences.
     */
    private final InsurancePanel controller = new InsurancePanel(this);

    /**
     * The owner window is passed to the JDialog superclass and is used again for centering, so the
     * dialog opens over the window that created it.
     */
    public ReferencesDialog(Window owner) {
        // DOCUMENT_MODAL blocks input to the other windows that share this dialog's top-level
        // owner. It also makes setVisible(true) in showDialog wait until the dialog is hidden or
        // disposed.
        super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
        // initComponents must run first: it creates every component field that the following lines
        // use, and its closing pack() gives the dialog a real size. Before this call,
        // complaintsVisitRadio and complaintsTypeRadio are null.
        initComponents();
        // Centering runs after pack() inside initComponents, so it works with the packed 985x650
        // size and not with a zero size.
        setLocationRelativeTo(owner);
        setTitle("Справочники");
        // dialogSize has to be set before any addSizedPanel call, because addSizedPanel reads
        // dialogSize.width. showDialog and loadSettings can only run on a constructed dialog, so
        // this order holds for both.
        dialogSize = new Dimension(890, 355);
        // Joining both radio buttons in complaintsGroup makes them mutually exclusive.
        // saveSettings relies on this, since it checks the two buttons separately.
        complaintsGroup.add(complaintsTypeRadio);
        complaintsGroup.add(complaintsVisitRadio);
    }

    /**
     * Fills the hospitals tab right away, starts ReferenceLoadTask with this dialog, then shows
     * the dialog. Because the dialog is modal, this method does not return until the dialog is
     * closed, for example through OK, which leads to closeDialog and dispose.
     */
    public void showDialog() {
        // The hospitals list is built here on the calling thread, not in loadReferences. It is the
        // only list that is already present when the dialog first appears. It uses the short
        // EntityListPanel constructor with an entity DAO and an editor panel and no extra key
        // arguments.
        EntityListPanel dpHosps = new EntityListPanel(this, new EntityDao(DirectHospital.class), new HospitalNamePanel());
        // hospitalListPanel is sized 890x360 in initComponents, so the list placed in it gets 890
        // wide and whatever height the slot reports, less 5.
        addSizedPanel(hospitalListPanel, dpHosps);
        // The task receives the dialog itself, so anything it does can reach the public methods
        // here, such as loadSettings or the selectXxxSubtab methods.
        ReferenceLoadTask freq = new ReferenceLoadTask(this);
        freq.execute();
        // The task is started before this line because setVisible(true) on a modal dialog does not
        // return until the dialog closes. Starting the task after this line would delay it until
        // the user had already left.
        setVisible(true);
    }

    /**
     * setSelectedComponent needs a component that is really a tab of mainTabs. Each caller passes
     * one of the seven top-level panels added to mainTabs in initComponents.
     */
    private void selectTab(JPanel tab) {
        getMainTabs().setSelectedComponent(tab);
    }

    /**
     * Switches to the discharge tab and then picks a sub-tab by index. The discharge pane has
     * three sub-tabs, so 0, 1 and 2 are accepted. For 5 the check fails: the discharge tab is
     * still shown, but its sub-tab stays as it was. A null subtab throws a NullPointerException
     * when it is unboxed for the comparison.
     */
    public void selectDischargeSubtab(Integer subtab) {
        selectTab(dischargeTab);
        // Both bounds are checked because setSelectedIndex throws on an index outside the tab
        // range, with -1 as its only special case. Checking here turns a bad index into no change
        // instead of an exception.
        if ((subtab < getDischargeTabs().getTabCount()) && (subtab > -1)) {
            getDischargeTabs().setSelectedIndex(subtab);
        }
    }
    
    /**
     * Same pattern as selectDischargeSubtab for the preop pane, which has two sub-tabs, so only 0
     * and 1 select something. The main tab switches even when the index is rejected.
     */
    public void selectPreopSubtab(Integer subtab) {
        selectTab(preopTab);
        if ((subtab < getPreopTabs().getTabCount()) && (subtab > -1)) {
            getPreopTabs().setSelectedIndex(subtab);
        }
    }

    /**
     * The physio pane has two sub-tabs: index 0 is the procedure-name list and index 1 is the
     * preparat list, following the order of addTab calls in initComponents.
     */
    public void selectPhysioSubtab(Integer subtab) {
        selectTab(physioTab);
        if ((subtab < getPhysioTabs().getTabCount()) && (subtab > -1)) {
            getPhysioTabs().setSelectedIndex(subtab);
        }
    }

    /**
     * The directions pane has three sub-tabs: index 0 hospitals, 1 justifications
     * (reasonListPanel) and 2 goals (goalListPanel). Any other value leaves the sub-tab selection
     * alone.
     */
    public void selectDirectionsSubtab(Integer subtab) {
        selectTab(directionsTab);
        if ((subtab < getDirectionsTabs().getTabCount()) && (subtab > -1)) {
            getDirectionsTabs().setSelectedIndex(subtab);
        }
    }

    /**
     * The operation pane has two sub-tabs: index 0 is operation names and index 1 is operation
     * phrases. An index of 2 or more, or a negative one, is ignored after the main tab switches.
     */
    public void selectOperationSubtab(Integer subtab) {
        selectTab(operationTab);
        if ((subtab < getOperationTabs().getTabCount()) && (subtab > -1)) {
            getOperationTabs().setSelectedIndex(subtab);
        }
    }

    /**
     * The diary pane has three sub-tabs: index 0 local status, 1 manipulations and 2 assignments
     * (destinationListPanel), following the addTab order.
     */
    public void selectDiarySubtab(Integer subtab) {
        selectTab(diaryTab);
        if ((subtab < getDiaryTabs().getTabCount()) && (subtab > -1)) {
            getDiaryTabs().setSelectedIndex(subtab);
        }
    }

    /**
     * The VK pane has two sub-tabs: index 0 is the reasons list and index 1 is the goals list.
     */
    public void selectVkSubtab(Integer subtab) {
        selectTab(vkTab);
        if ((subtab < getVkTabs().getTabCount()) && (subtab > -1)) {
            getVkTabs().setSelectedIndex(subtab);
        }
    }
    
    /**
     * Runs only from the OK button through onOk. Closing from the window frame goes through
     * DISPOSE_ON_CLOSE and does not pass here, so that path does not call saveSettings. The radio
     * state is saved before the dialog releases its native resources.
     */
    private void closeDialog() {
        saveSettings();        
        dispose();
    }

    /**
     * @return the physioTabs
     */
    public JTabbedPane getPhysioTabs() {
        // Returns the live pane, not a copy, so callers can read its tab count or change its
        // selection directly. selectPhysioSubtab uses this getter for its range check.
        return physioTabs;
    }

    /**
     * @return the mainTabs
     */
    public JTabbedPane getMainTabs() {
        // mainTabs holds all eleven top-level tabs. selectTab goes through this getter, so every
        // selectXxxSubtab call first brings its top-level panel to the front.
        return mainTabs;
    }
    
    /**
     * @return the dischargeTabs
     */
    public JTabbedPane getDischargeTabs() {
        // Three sub-tabs (course, discharge state, recommendations). selectDischargeSubtab tests
        // indices against this pane's tab count.
        return dischargeTabs;
    }

    /**
     * @return the diaryTabs
     */
    public JTabbedPane getDiaryTabs() {
        return diaryTabs;
    }

    /**
     * @return the vkTabs
     */
    public JTabbedPane getVkTabs() {
        return vkTabs;
    }

    /**
     * @return the preopTabs
     */
    public JTabbedPane getPreopTabs() {
        return preopTabs;
    }

    /**
     * @return the operationTabs
     */
    public JTabbedPane getOperationTabs() {
        return operationTabs;
    }

    /**
     * @return the directionsTabs
     */
    public JTabbedPane getDirectionsTabs() {
        return directionsTabs;
    }
    
    /**
     * Applies the stored complaint setting to the radio buttons and then builds every remaining
     * list panel. Nothing in this class calls it; the caller has to invoke it once per dialog,
     * because loadReferences adds new panels on each call.
     */
    public void loadSettings() {
        AppOptionsStore appops = new AppOptionsStore();
        // "0" is passed as the default for the COMPLAINTS_TYPE key. Integer.parseInt throws
        // NumberFormatException if the stored text is not a whole number, and that also stops
        // loadReferences from running.
        int ctype = Integer.parseInt(appops.getUserProperties().getProperty("COMPLAINTS_TYPE", "0"));
        // A stored 0 selects the visit radio and 1 selects the type radio. These are the same
        // numbers saveSettings writes. Any other number, such as 2, selects neither button and
        // leaves the group as it was.
        if (ctype == 0) {
            complaintsVisitRadio.setSelected(true);
        } else if (ctype == 1) {
            complaintsTypeRadio.setSelected(true);
        }
        // Called after the radio buttons are set, so a parse failure above leaves every list slot
        // empty.
        loadReferences();
    }
    
    /**
     * Fixes the wrapped panel's minimum and preferred size before adding it. A new JPanel uses
     * FlowLayout by default, and FlowLayout places children at their preferred size, so the size
     * set here decides how large the list appears.
     */
    private void addSizedPanel(JPanel container, JPanel panel) {
        // The height is read from the container at call time. For a slot laid out at 360 pixels
        // high, the panel gets 360 - 5 = 355. That fits exactly below FlowLayout's default 5-pixel
        // top gap. The width is always dialogSize.width, which is 890.
        int panelHeight = container.getSize().height - 5;
        Dimension size = new Dimension(dialogSize.width, panelHeight);
        // Both minimum and preferred are set to the same size, so a layout that respects either
        // one gives the list the same 890-pixel width.
        panel.setMinimumSize(size);
        panel.setPreferredSize(size);
        container.add(panel);
    }
    
    /**
     * Builds eighteen EntityListPanels, one per entity class, in the order research, treatment
     * plan, directions, physio, VK, discharge, preop, operation, diary. Each goes into its slot
     * through addSizedPanel. It ends by adding the insurer controller to insurersListPanel without
     * any size adjustment, so that panel keeps its own size.
     */
    private void loadReferences() {
        // The research and treatment-plan lists both use the Purpose entity. They differ only in
        // their TableModePanel title and in the PurposeType value passed after the "KEY_VALUE" and
        // "key" arguments, RESEARCH here and TREATMENT_PLAN below.
        EntityListPanel dpRes = new EntityListPanel(this, new EntityDao(Purpose.class), new TableModePanel("Исследование"), "KEY_VALUE", "key", PurposeType.RESEARCH.value);
        addSizedPanel(researchListPanel, dpRes);
        EntityListPanel dpTp = new EntityListPanel(this, new EntityDao(Purpose.class), new TableModePanel("План лечения"), "KEY_VALUE", "key", PurposeType.TREATMENT_PLAN.value);
        addSizedPanel(treatmentPlanListPanel, dpTp);
        // From here on every list uses the three-argument EntityListPanel constructor. Each pairs
        // an EntityDao for one ward entity class with its own editor panel, and the slot names
        // show which sub-tab each list fills.
        EntityListPanel dpPb = new EntityListPanel(this, new EntityDao(DirectReason.class), new ReasonPanel());
        addSizedPanel(reasonListPanel, dpPb);
        EntityListPanel dpPp = new EntityListPanel(this, new EntityDao(DirectGoal.class), new DirectionGoalPanel());
        addSizedPanel(goalListPanel, dpPp);
        EntityListPanel dpPh = new EntityListPanel(this, new EntityDao(Preparat.class), new PhysioDrugPanel());
        addSizedPanel(preparatListPanel, dpPh);
        EntityListPanel dpPn = new EntityListPanel(this, new EntityDao(Prescription.class), new PhysioProcedurePanel());
        addSizedPanel(physioNameListPanel, dpPn);
        // The VK reasons use ReasonPanel2, not the ReasonPanel used for the direction
        // justifications above, even though both fill a reasons slot.
        EntityListPanel dpVr = new EntityListPanel(this, new EntityDao(VkReason.class), new ReasonPanel2());
        addSizedPanel(vkReasonListPanel, dpVr);
        EntityListPanel dpVg = new EntityListPanel(this, new EntityDao(VkTarget.class), new TargetPanel());
        addSizedPanel(vkGoalListPanel, dpVg);
        EntityListPanel dpDc = new EntityListPanel(this, new EntityDao(DuringName.class), new DiseaseCoursePanel());
        addSizedPanel(courseListPanel, dpDc);
        EntityListPanel dpDs = new EntityListPanel(this, new EntityDao(StatusName.class), new StatusPanel());
        addSizedPanel(dischargeStateListPanel, dpDs);
        EntityListPanel dpDh = new EntityListPanel(this, new EntityDao(RecomendationName.class), new RecommendationPanel());
        addSizedPanel(recommendationListPanel, dpDh);
        // preop
        EntityListPanel dpPt = new EntityListPanel(this, new EntityDao(Preoperative.class), new PreoperativeEpicrisisPanel());
        // Preop and premedication lists fill the two sub-tabs of preopTabs, in the same order as
        // that pane's indices 0 and 1.
        addSizedPanel(preopListPanel, dpPt);
        EntityListPanel dpPd = new EntityListPanel(this, new EntityDao(Premedication.class), new MedicationPanel());
        addSizedPanel(premedicationListPanel, dpPd);
        // op
        EntityListPanel dpOn = new EntityListPanel(this, new EntityDao(OperationName.class), new OperationNamePanel());
        // Operation names fill index 0 and operation patterns fill index 1 of operationTabs.
        // operationPhraseListPanel is the slot for the OperationPattern list.
        addSizedPanel(operationNameListPanel, dpOn);
        EntityListPanel dpOt = new EntityListPanel(this, new EntityDao(OperationPattern.class), new OperationPatternPanel());
        addSizedPanel(operationPhraseListPanel, dpOt);
        // diary
        EntityListPanel dpLl = new EntityListPanel(this, new EntityDao(LocalItem.class), new LocalItemPanel());
        // The three diary lists fill diaryTabs indices 0 to 2. The DestinationName list goes into
        // destinationListPanel on the assignments sub-tab.
        addSizedPanel(localStatusListPanel, dpLl);
        EntityListPanel dpMn = new EntityListPanel(this, new EntityDao(ManipulationName.class), new ManipulationNamePanel());
        addSizedPanel(manipulationListPanel, dpMn);
        EntityListPanel dpAs = new EntityListPanel(this, new EntityDao(DestinationName.class), new DestinationPanel());
        addSizedPanel(destinationListPanel, dpAs);
        // insurers
        insurersListPanel.add(controller);
    }
    
    /**
     * Turns the two radio buttons back into the COMPLAINTS_TYPE number that loadSettings reads,
     * then hands the change to the options store. It is public, and inside this class it is called
     * only from closeDialog.
     */
    public void saveSettings() {
        AppOptionsStore appops = new AppOptionsStore();
        // 0 is the fallback, so a state where neither button is selected is stored the same way as
        // the visit radio.
        int ctype = 0;
        if (complaintsVisitRadio.isSelected()) {
            ctype = 0;
        }
        // The type radio is checked last, so it would win if both were selected. complaintsGroup
        // keeps that from happening for user clicks.
        if (complaintsTypeRadio.isSelected()) {
            ctype = 1;
        }

        // Written as text, "0" or "1", the same form Integer.parseInt reads in loadSettings.
        appops.getUserProperties().setProperty("COMPLAINTS_TYPE", Integer.toString(ctype));
        // Called after setProperty so that the store receives the new value. A new AppOptionsStore
        // is created for each save, just as for each load.
        appops.updateUserProperties();
    }

    /**
     * Creates every component first and configures them afterwards, so any nesting order in the
     * blocks below can refer to any field. All containers use AbsoluteLayout, where each
     * AbsoluteConstraints gives x, y, width and height in pixels, and -1 means the component's
     * preferred size on that axis.
     */
    private void initComponents() {
        // complaintsGroup is created here, but the radio buttons are joined to it only in the
        // constructor, after this method returns.
        complaintsGroup = new ButtonGroup();
        mainTabs = new JTabbedPane();
        primaryExamTab = new JPanel();
        complaintsLabel = new JLabel();
        complaintsVisitRadio = new JRadioButton();
        complaintsTypeRadio = new JRadioButton();
        templatesTitleLabel = new JLabel();
        directionsTab = new JPanel();
        directionsTabs = new JTabbedPane();
        hospitalsTab = new JPanel();
        hospitalsHeader = new JLabel();
        hospitalListPanel = new JPanel();
        hospitalNamesLabel = new JLabel();
        justificationsTab = new JPanel();
        reasonListPanel = new JPanel();
        justificationsHeader = new JLabel();
        justificationsHint = new JLabel();
        goalTab = new JPanel();
        goalHeader = new JLabel();
        goalVariantsLabel = new JLabel();
        goalListPanel = new JPanel();
        directionsTitleLabel = new JLabel();
        physioTab = new JPanel();
        physioTabs = new JTabbedPane();
        physioNameTab = new JPanel();
        physioNameListPanel = new JPanel();
        physioNameLabel = new JLabel();
        physioPreparatTab = new JPanel();
        preparatListPanel = new JPanel();
        physioPreparatLabel = new JLabel();
        physioLabel = new JLabel();
        vkTab = new JPanel();
        vkTabs = new JTabbedPane();
        vkReasonTab = new JPanel();
        vkReasonListPanel = new JPanel();
        vkReasonLabel = new JLabel();
        vkGoalTab = new JPanel();
        vkGoalListPanel = new JPanel();
        vkGoalLabel = new JLabel();
        vkTemplatesLabel = new JLabel();
        dischargeTab = new JPanel();
        dischargeTabs = new JTabbedPane();
        courseTab = new JPanel();
        courseListPanel = new JPanel();
        courseLabel = new JLabel();
        dischargeStateTab = new JPanel();
        dischargeStateListPanel = new JPanel();
        dischargeStateHint = new JLabel();
        recommendationsTab = new JPanel();
        recommendationListPanel = new JPanel();
        recommendationsHint = new JLabel();
        dischargeTemplateLabel = new JLabel();
        preopTab = new JPanel();
        preopTabs = new JTabbedPane();
        preopPhraseTab = new JPanel();
        preopListPanel = new JPanel();
        preopHint = new JLabel();
        premedicationTab = new JPanel();
        premedicationListPanel = new JPanel();
        premedicationHint = new JLabel();
        preopTemplateLabel = new JLabel();
        operationTab = new JPanel();
        operationTabs = new JTabbedPane();
        operationNameTab = new JPanel();
        operationNameListPanel = new JPanel();
        operationNamesHint = new JLabel();
        operationPhraseTab = new JPanel();
        operationPhraseListPanel = new JPanel();
        operationPhrasesHint = new JLabel();
        operationTemplateLabel = new JLabel();
        researchTab = new JPanel();
        researchListPanel = new JPanel();
        analysesLabel = new JLabel();
        insurersListPanel = new JPanel();
        assignedStudiesLabel = new JLabel();
        treatmentTab = new JPanel();
        treatmentPlanListPanel = new JPanel();
        treatmentPlanLabel = new JLabel();
        planTextLabel = new JLabel();
        insurersTab = new JPanel();
        insurersHintLabel = new JLabel();
        insurersLabel = new JLabel();
        diaryTab = new JPanel();
        diaryTemplateLabel = new JLabel();
        diaryTabs = new JTabbedPane();
        localStatusTab = new JPanel();
        localStatusHint = new JLabel();
        localStatusListPanel = new JPanel();
        manipulationsTab = new JPanel();
        manipulationListPanel = new JPanel();
        manipulationsHint = new JLabel();
        assignmentsTab = new JPanel();
        assignmentsHint = new JLabel();
        destinationListPanel = new JPanel();
        bottomPanel = new JPanel();
        okButton = new JButton();
        //======== this ========
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Minimum and preferred are both 985x650, so the pack() at the end of this method sizes
        // the dialog to exactly 985x650.
        setMinimumSize(new Dimension(985, 650));
        setPreferredSize(new Dimension(985, 650));
        Container contentPane = getContentPane();
        // With AbsoluteLayout every child below needs explicit bounds. Moving or resizing a tab
        // means editing its AbsoluteConstraints numbers.
        contentPane.setLayout(new AbsoluteLayout());

        //======== mainTabs ========
        {
            // The 650x500 minimum and preferred size matter little here, because mainTabs is later
            // placed with explicit 950x560 bounds.
            mainTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));
            mainTabs.setMinimumSize(new Dimension(650, 500));
            mainTabs.setPreferredSize(new Dimension(650, 500));

            //======== primaryExamTab ========
            {
                // The primary exam tab has no list slot. It holds only the complaints label and
                // the two radio buttons that loadSettings and saveSettings use.
                primaryExamTab.setLayout(new AbsoluteLayout());

                //---- complaintsLabel ----
                complaintsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                complaintsLabel.setText("\u0416\u0430\u043b\u043e\u0431\u044b \u0432 \u043f\u0435\u0440\u0432\u0438\u0447\u043d\u043e\u043c \u043e\u0441\u043c\u043e\u0442\u0440\u0435 \u0432 \u0432\u0438\u0434\u0435");
                primaryExamTab.add(complaintsLabel, new AbsoluteConstraints(20, 50, 260, 20));

                //---- complaintsVisitRadio ----
                complaintsVisitRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
                complaintsVisitRadio.setText("\u041e\u0431\u0440\u0430\u0442\u0438\u043b\u0441\u044f \u0441 \u0436\u0430\u043b\u043e\u0431\u0430\u043c\u0438 \u043d\u0430:");
                // -1 for width and height lets the radio button take its preferred size. The type
                // radio sits at x=220 on the same y=80 row, to the right of this one.
                primaryExamTab.add(complaintsVisitRadio, new AbsoluteConstraints(20, 80, -1, -1));

                //---- complaintsTypeRadio ----
                complaintsTypeRadio.setFont(new Font("Tahoma", Font.PLAIN, 12));
                complaintsTypeRadio.setText("\u0416\u0430\u043b\u043e\u0431\u044b:");
                primaryExamTab.add(complaintsTypeRadio, new AbsoluteConstraints(220, 80, -1, -1));

                //---- templatesTitleLabel ----
                templatesTitleLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                templatesTitleLabel.setText("\u0428\u0430\u0431\u043b\u043e\u043d\u044b \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u043f\u0435\u0440\u0432\u0438\u0447\u043d\u043e\u0433\u043e \u043e\u0441\u043c\u043e\u0442\u0440\u0430");
                primaryExamTab.add(templatesTitleLabel, new AbsoluteConstraints(10, 7, 750, 30));
            }
            // This is the first addTab call, so the primary exam tab is at index 0 of mainTabs and
            // is the one shown when the dialog opens.
            mainTabs.addTab("\u041f\u0435\u0440\u0432\u0438\u0447\u043d\u044b\u0439 \u043e\u0441\u043c\u043e\u0442\u0440", primaryExamTab);

            //======== directionsTab ========
            {
                directionsTab.setLayout(new AbsoluteLayout());

                //======== directionsTabs ========
                {
                    directionsTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));

                    //======== hospitalsTab ========
                    {
                        hospitalsTab.setLayout(new AbsoluteLayout());

                        //---- hospitalsHeader ----
                        hospitalsHeader.setFont(new Font("Tahoma", Font.BOLD, 12));
                        hospitalsHeader.setText("\u041b\u0435\u0447\u0435\u0431\u043d\u044b\u0435 \u0443\u0447\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u044f \u0432 \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u044f\u044e\u0442\u0441\u044f \u043f\u0430\u0446\u0438\u0435\u043d\u0442\u044b");
                        hospitalsHeader.setMinimumSize(new Dimension(600, 15));
                        hospitalsHeader.setPreferredSize(new Dimension(600, 15));
                        // A -1 width with a fixed 20-pixel height gives the header its preferred
                        // width, the 600 pixels set just above.
                        hospitalsTab.add(hospitalsHeader, new AbsoluteConstraints(10, 10, -1, 20));

                        //======== hospitalListPanel ========
                        {
                            hospitalListPanel.setMinimumSize(new Dimension(600, 300));
                            // Unlike most slots, the preferred size is 890x360, which matches the
                            // bounds given two lines below.
                            hospitalListPanel.setPreferredSize(new Dimension(890, 360));
                        }
                        // The slot starts at y=60, below the header at y=10 and the hint at y=30,
                        // and ends at y=420.
                        hospitalsTab.add(hospitalListPanel, new AbsoluteConstraints(10, 60, 890, 360));

                        //---- hospitalNamesLabel ----
                        hospitalNamesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        hospitalNamesLabel.setText("<html>\u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f \u043b\u0435\u0447\u0435\u0431\u043d\u044b\u0445 \u0443\u0447\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0439 \u0432 \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u044f\u044e\u0442\u0441\u044f \u043f\u0430\u0446\u0438\u0435\u043d\u0442\u044b</html>");
                        hospitalsTab.add(hospitalNamesLabel, new AbsoluteConstraints(10, 30, 900, 20));
                    }
                    // The first addTab on directionsTabs, so the hospitals sub-tab is index 0 for
                    // selectDirectionsSubtab.
                    directionsTabs.addTab("\u041b\u0435\u0447\u0435\u0431\u043d\u044b\u0435 \u0443\u0447\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u044f", hospitalsTab);

                    //======== justificationsTab ========
                    {
                        justificationsTab.setLayout(new AbsoluteLayout());

                        //======== reasonListPanel ========
                        {
                            reasonListPanel.setMinimumSize(new Dimension(600, 300));
                            reasonListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        // The bounds here are 890x360, while the preferred size is 600x300.
                        // AbsoluteLayout uses the width and height in the constraints, so the slot
                        // is laid out at 890x360.
                        justificationsTab.add(reasonListPanel, new AbsoluteConstraints(10, 60, 890, 360));

                        //---- justificationsHeader ----
                        justificationsHeader.setFont(new Font("Tahoma", Font.BOLD, 12));
                        justificationsHeader.setText("\u041e\u0431\u043e\u0441\u043d\u043e\u0432\u0430\u043d\u0438\u044f \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0439");
                        justificationsHeader.setMinimumSize(new Dimension(600, 15));
                        justificationsHeader.setPreferredSize(new Dimension(600, 15));
                        justificationsTab.add(justificationsHeader, new AbsoluteConstraints(10, 10, -1, 20));

                        //---- justificationsHint ----
                        justificationsHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        justificationsHint.setText("<html>\u0432\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u043e\u0431\u043e\u0441\u043d\u043e\u0432\u0430\u043d\u0438\u0439 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u043f\u0430\u0446\u0438\u0435\u043d\u0442\u0430, \u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: '\u043d\u0430\u043f\u0440\u0430\u0432\u043b\u044f\u0435\u0442\u0441\u044f \u043d\u0430 \u043a\u043e\u043d\u0441\u0443\u043b\u044c\u0442\u0430\u0446\u0438\u044e \u043a \u043f\u0435\u0434\u0438\u0430\u0442\u0440\u0443'</html>");
                        justificationsHint.setMinimumSize(new Dimension(600, 15));
                        justificationsHint.setPreferredSize(new Dimension(600, 15));
                        justificationsTab.add(justificationsHint, new AbsoluteConstraints(10, 30, 900, 20));
                    }
                    // Second addTab on directionsTabs, so justifications is index 1.
                    directionsTabs.addTab("\u041e\u0431\u043e\u0441\u043d\u043e\u0432\u0430\u043d\u0438\u044f", justificationsTab);

                    //======== goalTab ========
                    {
                        goalTab.setLayout(new AbsoluteLayout());

                        //---- goalHeader ----
                        goalHeader.setFont(new Font("Tahoma", Font.BOLD, 12));
                        goalHeader.setText("\u0426\u0435\u043b\u044c \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f");
                        goalHeader.setMinimumSize(new Dimension(600, 15));
                        goalHeader.setPreferredSize(new Dimension(600, 15));
                        goalTab.add(goalHeader, new AbsoluteConstraints(10, 10, -1, 20));

                        //---- goalVariantsLabel ----
                        goalVariantsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        goalVariantsLabel.setText("<html>\u0432\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0446\u0435\u043b\u0435\u0439 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u043f\u0430\u0446\u0438\u0435\u043d\u0442\u0430, \u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: '\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u0434\u0438\u0430\u0433\u043d\u043e\u0437\u0430'</html>");
                        goalVariantsLabel.setMinimumSize(new Dimension(600, 15));
                        goalVariantsLabel.setPreferredSize(new Dimension(600, 15));
                        goalTab.add(goalVariantsLabel, new AbsoluteConstraints(10, 30, 900, 20));

                        //======== goalListPanel ========
                        {
                            goalListPanel.setMinimumSize(new Dimension(600, 300));
                            goalListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        goalTab.add(goalListPanel, new AbsoluteConstraints(10, 60, 890, 360));
                    }
                    // Third addTab on directionsTabs, so goals is index 2. This is the highest
                    // index selectDirectionsSubtab accepts.
                    directionsTabs.addTab("\u0426\u0435\u043b\u044c \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f", goalTab);
                }
                // The nested pane sits at y=40 under the title label at y=7. Its 920x460 bounds
                // end at x=930 and y=500 inside the top-level tab.
                directionsTab.add(directionsTabs, new AbsoluteConstraints(10, 40, 920, 460));

                //---- directionsTitleLabel ----
                directionsTitleLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                directionsTitleLabel.setText("\u041d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0432 \u043b\u0435\u0447\u0435\u0431\u043d\u043e-\u043f\u0440\u043e\u0444\u0438\u043b\u0430\u043a\u0442\u0438\u0447\u0435\u0441\u043a\u0438\u0435 \u0443\u0447\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u044f");
                directionsTab.add(directionsTitleLabel, new AbsoluteConstraints(10, 7, 750, 30));
            }
            mainTabs.addTab("\u041d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f", directionsTab);

            //======== physioTab ========
            {
                physioTab.setLayout(new AbsoluteLayout());

                //======== physioTabs ========
                {
                    physioTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));
                    physioTabs.setMinimumSize(new Dimension(615, 350));
                    // Preferred height 380 differs from the 350 minimum, but the explicit 920x460
                    // bounds further down set the size actually used.
                    physioTabs.setPreferredSize(new Dimension(615, 380));

                    //======== physioNameTab ========
                    {
                        physioNameTab.setLayout(new AbsoluteLayout());

                        //======== physioNameListPanel ========
                        {
                            physioNameListPanel.setMinimumSize(new Dimension(600, 300));
                            physioNameListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        // Physio slots start at y=40 and are 380 high, so they end at y=420, the
                        // same bottom edge as the directions slots at y=60 with height 360.
                        physioNameTab.add(physioNameListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- physioNameLabel ----
                        physioNameLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        physioNameLabel.setText("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0444\u0438\u0437\u0438\u043e\u0442\u0435\u0440\u0430\u043f\u0435\u0432\u0442\u0438\u0447\u0435\u0441\u043a\u043e\u0439 \u043f\u0440\u043e\u0446\u0435\u0434\u0443\u0440\u044b");
                        physioNameLabel.setMinimumSize(new Dimension(600, 15));
                        physioNameLabel.setPreferredSize(new Dimension(600, 15));
                        physioNameTab.add(physioNameLabel, new AbsoluteConstraints(10, 10, -1, 20));
                    }
                    // First physio sub-tab, index 0 for selectPhysioSubtab.
                    physioTabs.addTab("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", physioNameTab);

                    //======== physioPreparatTab ========
                    {
                        physioPreparatTab.setMinimumSize(new Dimension(610, 300));
                        physioPreparatTab.setLayout(new AbsoluteLayout());

                        //======== preparatListPanel ========
                        {
                            preparatListPanel.setMinimumSize(new Dimension(600, 300));
                            preparatListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        physioPreparatTab.add(preparatListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- physioPreparatLabel ----
                        physioPreparatLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        physioPreparatLabel.setText("\u041f\u0440\u0435\u043f\u0430\u0440\u0430\u0442 \u0434\u043b\u044f \u0444\u0438\u0437\u0438\u043e\u0442\u0435\u0440\u0430\u043f\u0435\u0432\u0442\u0438\u0447\u0435\u0441\u043a\u043e\u0439 \u043f\u0440\u043e\u0446\u0435\u0434\u0443\u0440\u044b");
                        physioPreparatLabel.setMinimumSize(new Dimension(600, 15));
                        physioPreparatLabel.setPreferredSize(new Dimension(600, 15));
                        physioPreparatTab.add(physioPreparatLabel, new AbsoluteConstraints(10, 10, -1, 20));
                    }
                    // Second physio sub-tab, index 1.
                    physioTabs.addTab("\u041f\u0440\u0435\u043f\u0430\u0440\u0430\u0442\u044b", physioPreparatTab);
                }
                physioTab.add(physioTabs, new AbsoluteConstraints(10, 40, 920, 460));

                //---- physioLabel ----
                physioLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                physioLabel.setText("\u041d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043d\u0430 \u0444\u0438\u0437\u0438\u043e\u043b\u0435\u0447\u0435\u043d\u0438\u0435");
                physioTab.add(physioLabel, new AbsoluteConstraints(10, 10, 480, 30));
            }
            mainTabs.addTab("\u0424\u0438\u0437\u0438\u043e\u043b\u0435\u0447\u0435\u043d\u0438\u0435", physioTab);

            //======== vkTab ========
            {
                vkTab.setLayout(new AbsoluteLayout());

                //---- vkTemplatesLabel ----
                vkTemplatesLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                vkTemplatesLabel.setText("\u0428\u0430\u0431\u043b\u043e\u043d\u044b \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0439 \u043d\u0430 \u0432\u0440\u0430\u0447\u0435\u0431\u043d\u0443\u044e \u043a\u043e\u043c\u0438\u0441\u0441\u0438\u044e");
                vkTemplatesLabel.setMinimumSize(new Dimension(600, 15));
                vkTemplatesLabel.setPreferredSize(new Dimension(600, 15));
                // The VK title is added before the nested pane, unlike most tabs. Component order
                // only affects overlap, and the title at y=10..40 ends where the pane at y=40
                // begins.
                vkTab.add(vkTemplatesLabel, new AbsoluteConstraints(10, 10, 530, 30));

                //======== vkTabs ========
                {
                    vkTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));

                    //======== vkReasonTab ========
                    {
                        vkReasonTab.setLayout(new AbsoluteLayout());

                        //======== vkReasonListPanel ========
                        {
                            vkReasonListPanel.setMinimumSize(new Dimension(600, 300));
                            vkReasonListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        // The VK slots are 900 wide, 10 pixels wider than the 890 used elsewhere,
                        // but addSizedPanel still gives their list panels the 890-pixel dialogSize
                        // width.
                        vkReasonTab.add(vkReasonListPanel, new AbsoluteConstraints(10, 40, 900, 360));

                        //---- vkReasonLabel ----
                        vkReasonLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        vkReasonLabel.setText("<html>\u043f\u0440\u0438\u0447\u0438\u043d\u0430 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u043d\u0430 \u0432\u0440\u0430\u0447\u0435\u0431\u043d\u0443\u044e \u043a\u043e\u043c\u0438\u0441\u0441\u0438\u044e (\u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u0431\u043e\u043b\u0435\u0432\u043e\u0433\u043e \u0441\u0438\u043d\u0434\u0440\u043e\u043c\u0430, \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e\u0441\u0442\u044c \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0435\u043d\u0438\u044f \u043b\u0435\u0447\u0435\u043d\u0438\u044f \u0438 \u043f\u0440.)</html>");
                        vkReasonLabel.setMinimumSize(new Dimension(600, 15));
                        vkReasonLabel.setPreferredSize(new Dimension(600, 15));
                        vkReasonTab.add(vkReasonLabel, new AbsoluteConstraints(10, 10, 890, 20));
                    }
                    // First VK sub-tab, index 0 for selectVkSubtab.
                    vkTabs.addTab("\u041f\u0440\u0438\u0447\u0438\u043d\u0430 \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f", vkReasonTab);

                    //======== vkGoalTab ========
                    {
                        vkGoalTab.setLayout(new AbsoluteLayout());

                        //======== vkGoalListPanel ========
                        {
                            vkGoalListPanel.setMinimumSize(new Dimension(600, 300));
                            vkGoalListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        vkGoalTab.add(vkGoalListPanel, new AbsoluteConstraints(10, 40, 900, 360));

                        //---- vkGoalLabel ----
                        vkGoalLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        vkGoalLabel.setText("<html>\u0446\u0435\u043b\u044c \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u043d\u0430 \u0432\u0440\u0430\u0447\u0435\u0431\u043d\u0443\u044e \u043a\u043e\u043c\u0438\u0441\u0441\u0438\u044e (\u043f\u0440\u043e\u0448\u0443 \u043f\u0440\u043e\u0434\u043b\u0438\u0442\u044c \u043b\u0438\u0441\u0442\u043e\u043a \u043d\u0435\u0434\u0440\u0443\u0434\u043e\u0441\u043f\u043e\u0441\u043e\u0431\u043d\u043e\u0441\u0442\u0438, \u0432\u044b\u043f\u0438\u0441\u0430\u0442\u044c \u043b\u0435\u043a\u0430\u0440\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0435 \u043f\u0440\u0435\u043f\u0430\u0440\u0430\u0442\u044b \u0438 \u043f\u0440.)</html>");
                        vkGoalLabel.setMinimumSize(new Dimension(600, 15));
                        vkGoalLabel.setPreferredSize(new Dimension(600, 15));
                        vkGoalTab.add(vkGoalLabel, new AbsoluteConstraints(10, 10, 890, 20));
                    }
                    // Second VK sub-tab, index 1.
                    vkTabs.addTab("\u0426\u0435\u043b\u044c \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f", vkGoalTab);
                }
                vkTab.add(vkTabs, new AbsoluteConstraints(10, 40, 920, 460));
            }
            mainTabs.addTab("\u041d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043d\u0430 \u0412\u041a", vkTab);

            //======== dischargeTab ========
            {
                dischargeTab.setLayout(new AbsoluteLayout());

                //======== dischargeTabs ========
                {
                    dischargeTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));

                    //======== courseTab ========
                    {
                        courseTab.setLayout(new AbsoluteLayout());

                        //======== courseListPanel ========
                        {
                            courseListPanel.setMinimumSize(new Dimension(600, 300));
                            courseListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        // This slot starts lower, at y=50, to leave room for a 30-pixel label, and
                        // is shorter, at 370, so it ends at y=420 like its sibling slots.
                        courseTab.add(courseListPanel, new AbsoluteConstraints(10, 50, 890, 370));

                        //---- courseLabel ----
                        courseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        courseLabel.setText("<html>\u0432\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0442\u0435\u0447\u0435\u043d\u0438\u044f \u0437\u0430\u0431\u043e\u043b\u0435\u0432\u0430\u043d\u0438\u044f \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0430 \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u044d\u043f\u0438\u043a\u0440\u0438\u0437\u0430 (\u043a\u043e\u043d\u0441\u0443\u043b\u044c\u0442\u0438\u0440\u043e\u0432\u0430\u043d \u043d\u0435\u0432\u0440\u043e\u043f\u0430\u0442\u043e\u043b\u043e\u0433\u043e\u043c, \u043f\u043e\u0441\u043b\u0435\u043e\u043f\u0435\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u044b\u0439 \u043f\u0435\u0440\u0438\u043e\u0434 \u043f\u0440\u043e\u0442\u0435\u043a\u0430\u043b \u0431\u0435\u0437 \u043e\u0441\u043b\u043e\u0436\u043d\u0435\u043d\u0438\u0439 \u0438 \u043f\u0440.)</html>");
                        courseLabel.setMinimumSize(new Dimension(600, 15));
                        courseLabel.setPreferredSize(new Dimension(600, 15));
                        courseTab.add(courseLabel, new AbsoluteConstraints(10, 10, 890, 30));
                    }
                    // Discharge sub-tab index 0 for selectDischargeSubtab.
                    dischargeTabs.addTab("\u0422\u0435\u0447\u0435\u043d\u0438\u0435 \u0437\u0430\u0431\u043e\u043b\u0435\u0432\u0430\u043d\u0438\u044f", courseTab);

                    //======== dischargeStateTab ========
                    {
                        dischargeStateTab.setLayout(new AbsoluteLayout());

                        //======== dischargeStateListPanel ========
                        {
                            dischargeStateListPanel.setMinimumSize(new Dimension(600, 300));
                            dischargeStateListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        dischargeStateTab.add(dischargeStateListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- dischargeStateHint ----
                        dischargeStateHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        dischargeStateHint.setText("<html>\u043f\u0435\u0440\u0435\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0435 \u043f\u0443\u043d\u043a\u0442\u043e\u0432 \u043e\u043f\u0438\u0441\u044b\u0432\u0430\u044e\u0449\u0438\u0445 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043f\u0440\u0438 \u0432\u044b\u043f\u0438\u0441\u043a\u0435 (\u0431\u043e\u043b\u0438 \u043d\u0435 \u0431\u0435\u0441\u043f\u043e\u043a\u043e\u044f\u0442, \u0433\u0438\u043f\u0441 \u043b\u0435\u0436\u0438\u0442 \u0445\u043e\u0440\u043e\u0448\u043e \u0438 \u043f\u0440.)</html>");
                        dischargeStateHint.setMinimumSize(new Dimension(600, 15));
                        dischargeStateHint.setPreferredSize(new Dimension(600, 15));
                        dischargeStateTab.add(dischargeStateHint, new AbsoluteConstraints(10, 10, 920, 20));
                    }
                    // Discharge sub-tab index 1.
                    dischargeTabs.addTab("\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043f\u0440\u0438 \u0432\u044b\u043f\u0438\u0441\u043a\u0435", dischargeStateTab);

                    //======== recommendationsTab ========
                    {
                        recommendationsTab.setLayout(new AbsoluteLayout());

                        //======== recommendationListPanel ========
                        {
                            recommendationListPanel.setMinimumSize(new Dimension(600, 300));
                            recommendationListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        recommendationsTab.add(recommendationListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- recommendationsHint ----
                        recommendationsHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        recommendationsHint.setText("<html>\u043f\u0435\u0440\u0435\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0435 \u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0439, \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0430 \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u044d\u043f\u0438\u043a\u0440\u0438\u0437\u0430 (\u041b\u0424\u041a, \u043c\u0430\u0441\u0441\u0430\u0436, \u043c\u0435\u0445\u0430\u043d\u043e\u0442\u0435\u0440\u0430\u043f\u0438\u044f \u0438 \u043f\u0440.)</html>");
                        recommendationsHint.setMinimumSize(new Dimension(600, 15));
                        recommendationsHint.setPreferredSize(new Dimension(600, 15));
                        recommendationsTab.add(recommendationsHint, new AbsoluteConstraints(10, 10, 710, 20));
                    }
                    // Discharge sub-tab index 2, the last index selectDischargeSubtab accepts.
                    dischargeTabs.addTab("\u0420\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0438", recommendationsTab);
                }
                dischargeTab.add(dischargeTabs, new AbsoluteConstraints(10, 40, 920, 460));

                //---- dischargeTemplateLabel ----
                dischargeTemplateLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                dischargeTemplateLabel.setText("\u0412\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0434\u043b\u044f \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0448\u0430\u0431\u043b\u043e\u043d\u0430 \u0432\u044b\u043f\u0438\u0441\u043d\u043e\u0433\u043e \u044d\u043f\u0438\u043a\u0440\u0438\u0437\u0430");
                dischargeTemplateLabel.setMinimumSize(new Dimension(600, 15));
                dischargeTemplateLabel.setPreferredSize(new Dimension(600, 15));
                dischargeTab.add(dischargeTemplateLabel, new AbsoluteConstraints(10, 10, -1, 30));
            }
            mainTabs.addTab("\u0412\u044b\u043f\u0438\u0441\u043d\u043e\u0439 \u044d\u043f\u0438\u043a\u0440\u0438\u0437", dischargeTab);

            //======== preopTab ========
            {
                preopTab.setLayout(new AbsoluteLayout());

                //======== preopTabs ========
                {
                    preopTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));

                    //======== preopPhraseTab ========
                    {
                        preopPhraseTab.setLayout(new AbsoluteLayout());

                        //======== preopListPanel ========
                        {
                            preopListPanel.setMinimumSize(new Dimension(600, 300));
                            preopListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        preopPhraseTab.add(preopListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- preopHint ----
                        preopHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        preopHint.setText("<html>\u0432\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0435 \u043f\u0440\u0438 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0438 \u043f\u0440\u0435\u0434\u043e\u043f\u0435\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u043e\u0433\u043e \u044d\u043f\u0438\u043a\u0440\u0438\u0437\u0430 (\u043d\u0430\u043b\u0438\u0447\u0438\u0435 \u043f\u0440\u0438\u0437\u043d\u0430\u043a\u043e\u0432 \u0430\u043f\u043f\u0435\u043d\u0434\u0438\u0446\u0438\u0442\u0430, \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u0430 \u0430\u043f\u043f\u0435\u043d\u0434\u044d\u043a\u0442\u043e\u043c\u0438\u044f \u0438 \u043f\u0440.)</html>");
                        preopHint.setMinimumSize(new Dimension(600, 15));
                        preopHint.setPreferredSize(new Dimension(600, 15));
                        preopPhraseTab.add(preopHint, new AbsoluteConstraints(10, 10, 920, 20));
                    }
                    // Preop sub-tab index 0 for selectPreopSubtab.
                    preopTabs.addTab("\u041f\u0440\u0435\u0434\u043e\u043f\u0435\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u044b\u0439 \u044d\u043f\u0438\u043a\u0440\u0438\u0437", preopPhraseTab);

                    //======== premedicationTab ========
                    {
                        premedicationTab.setLayout(new AbsoluteLayout());

                        //======== premedicationListPanel ========
                        {
                            premedicationListPanel.setMinimumSize(new Dimension(600, 300));
                            premedicationListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        premedicationTab.add(premedicationListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- premedicationHint ----
                        premedicationHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        premedicationHint.setText("<html>\u0432\u0438\u0434\u044b \u043f\u0440\u0435\u043c\u0435\u0434\u0438\u043a\u0430\u0446\u0438\u0439, \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0430 \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u043f\u0440\u0435\u0434\u043e\u043f\u0435\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u043e\u0433\u043e \u044d\u043f\u0438\u043a\u0440\u0438\u0437\u0430 (\u043f\u0440\u043e\u043c\u0435\u0434\u043e\u043b 2% 1 \u043c\u043b, \u0430\u0442\u0440\u043e\u043f\u0438\u043d 0.1% 0.5 \u043c\u043b \u0438 \u043f\u0440.)</html>");
                        premedicationHint.setMinimumSize(new Dimension(600, 15));
                        premedicationHint.setPreferredSize(new Dimension(600, 15));
                        premedicationTab.add(premedicationHint, new AbsoluteConstraints(10, 10, 890, 20));
                    }
                    // Preop sub-tab index 1.
                    preopTabs.addTab("\u041f\u0440\u0435\u043c\u0435\u0434\u0438\u043a\u0430\u0446\u0438\u044f", premedicationTab);
                }
                preopTab.add(preopTabs, new AbsoluteConstraints(10, 40, 920, 460));

                //---- preopTemplateLabel ----
                preopTemplateLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                preopTemplateLabel.setText("\u0412\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0434\u043b\u044f \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0448\u0430\u0431\u043b\u043e\u043d\u0430 \u043f\u0440\u0435\u0434\u043e\u043f\u0435\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u043e\u0433\u043e \u044d\u043f\u0438\u043a\u0440\u0438\u0437\u0430");
                preopTemplateLabel.setMinimumSize(new Dimension(600, 15));
                preopTemplateLabel.setPreferredSize(new Dimension(600, 15));
                preopTab.add(preopTemplateLabel, new AbsoluteConstraints(10, 10, -1, 30));
            }
            mainTabs.addTab("\u041f\u0440\u0435\u0434\u043e\u043f\u0435\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u044b\u0439 \u044d\u043f\u0438\u043a\u0440\u0438\u0437", preopTab);

            //======== operationTab ========
            {
                operationTab.setLayout(new AbsoluteLayout());

                //======== operationTabs ========
                {
                    operationTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));

                    //======== operationNameTab ========
                    {
                        operationNameTab.setLayout(new AbsoluteLayout());

                        //======== operationNameListPanel ========
                        {
                            operationNameListPanel.setMinimumSize(new Dimension(600, 300));
                            operationNameListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        operationNameTab.add(operationNameListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- operationNamesHint ----
                        operationNamesHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        operationNamesHint.setText("<html>\u0432\u0438\u0434\u044b \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0439 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0439 (\u041f\u0425\u041e \u0440\u0430\u043d\u044b, \u0432\u0441\u043a\u0440\u044b\u0442\u0438\u0435 \u0433\u043d\u043e\u0439\u043d\u0438\u043a\u0430, \u0440\u0435\u043f\u043e\u0437\u0438\u0446\u0438\u044f \u0438 \u043f\u0440.)</html>");
                        operationNamesHint.setMinimumSize(new Dimension(600, 15));
                        operationNamesHint.setPreferredSize(new Dimension(600, 15));
                        operationNameTab.add(operationNamesHint, new AbsoluteConstraints(10, 10, 920, 20));
                    }
                    // Operation sub-tab index 0 for selectOperationSubtab.
                    operationTabs.addTab("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0438", operationNameTab);

                    //======== operationPhraseTab ========
                    {
                        operationPhraseTab.setLayout(new AbsoluteLayout());

                        //======== operationPhraseListPanel ========
                        {
                            operationPhraseListPanel.setMinimumSize(new Dimension(600, 300));
                            operationPhraseListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        operationPhraseTab.add(operationPhraseListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- operationPhrasesHint ----
                        operationPhrasesHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        operationPhrasesHint.setText("<html>\u0432\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0444\u0440\u0430\u0437 \u0434\u043b\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0438 \u0432 \u043f\u0440\u043e\u0442\u043e\u043a\u043e\u043b\u0435 (\u043a\u0440\u0430\u044f \u0440\u0430\u043d\u044b \u0438\u0441\u0441\u0435\u0447\u0435\u043d\u044b, \u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d\u043e \u0443\u0448\u0438\u0432\u0430\u043d\u0438\u0435 \u0440\u0430\u043d\u044b, \u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d\u043e \u0434\u0440\u0435\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u0438 \u043f\u0440.)</html>");
                        operationPhrasesHint.setMinimumSize(new Dimension(600, 15));
                        operationPhrasesHint.setPreferredSize(new Dimension(600, 15));
                        operationPhraseTab.add(operationPhrasesHint, new AbsoluteConstraints(10, 10, 890, 20));
                    }
                    // Operation sub-tab index 1.
                    operationTabs.addTab("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f", operationPhraseTab);
                }
                // Unlike the other nested panes, this one gets -1 for width and height, so its
                // size comes from its own preferred size, not from a fixed 920x460. It is also
                // placed at y=50 instead of 40.
                operationTab.add(operationTabs, new AbsoluteConstraints(10, 50, -1, -1));

                //---- operationTemplateLabel ----
                operationTemplateLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                operationTemplateLabel.setText("\u0412\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0434\u043b\u044f \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u044f \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0439");
                operationTemplateLabel.setMinimumSize(new Dimension(600, 15));
                operationTemplateLabel.setPreferredSize(new Dimension(600, 15));
                // The title sits at y=20 with preferred size on both axes, not at y=10 with a
                // 30-pixel height as in the other tabs.
                operationTab.add(operationTemplateLabel, new AbsoluteConstraints(10, 20, -1, -1));
            }
            mainTabs.addTab("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f", operationTab);

            //======== treatmentTab ========
            {
                treatmentTab.setLayout(new AbsoluteLayout());

                //---- treatmentPlanLabel ----
                treatmentPlanLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                treatmentPlanLabel.setText("\u0430\u043d\u0442\u0438\u0431\u0438\u043e\u0442\u0438\u043a\u043e\u0442\u0435\u0440\u0430\u043f\u0438\u044f, \u0430\u043d\u0430\u043b\u044c\u0433\u0435\u0442\u0438\u043a\u0438, \u0438\u043d\u0444\u0443\u0437\u0438\u043e\u043d\u043d\u0430\u044f \u0442\u0435\u0440\u0430\u043f\u0438\u044f, \u0444\u0438\u0437\u0438\u043e\u043b\u0435\u0447\u0435\u043d\u0438\u0435 \u0438 \u043f\u0440.");
                treatmentTab.add(treatmentPlanLabel, new AbsoluteConstraints(10, 40, 900, 20));

                //======== treatmentPlanListPanel ========
                {
                    treatmentPlanListPanel.setMinimumSize(new Dimension(600, 300));
                    treatmentPlanListPanel.setPreferredSize(new Dimension(890, 360));
                }
                // The treatment slot starts at y=70, below two labels, and is 430 high, so it also
                // ends at y=500 like the nested panes.
                treatmentTab.add(treatmentPlanListPanel, new AbsoluteConstraints(10, 70, 890, 430));

                //---- planTextLabel ----
                planTextLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                planTextLabel.setText("\u041f\u043b\u0430\u043d \u043b\u0435\u0447\u0435\u043d\u0438\u044f");
                planTextLabel.setMinimumSize(new Dimension(600, 15));
                planTextLabel.setPreferredSize(new Dimension(600, 15));
                treatmentTab.add(planTextLabel, new AbsoluteConstraints(10, 10, 530, 30));
            }
            mainTabs.addTab("\u041f\u043b\u0430\u043d \u043b\u0435\u0447\u0435\u043d\u0438\u044f", treatmentTab);

            //======== researchTab ========
            {
                researchTab.setLayout(new AbsoluteLayout());

                //---- analysesLabel ----
                analysesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                analysesLabel.setText("\u041e\u0410\u041a, \u041e\u0410\u041c, \u0431\u0438\u043e\u0445\u0438\u043c\u0438\u044f \u043a\u0440\u043e\u0432\u0438 \u0438 \u043f\u0440.");
                researchTab.add(analysesLabel, new AbsoluteConstraints(10, 40, 900, 20));

                //======== researchListPanel ========
                {
                    researchListPanel.setMinimumSize(new Dimension(600, 300));
                    researchListPanel.setPreferredSize(new Dimension(890, 360));
                }
                // Same geometry as the treatment slot: 890x430 at y=70.
                researchTab.add(researchListPanel, new AbsoluteConstraints(10, 70, 890, 430));

                //---- assignedStudiesLabel ----
                assignedStudiesLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                assignedStudiesLabel.setText("\u041d\u0430\u0437\u043d\u0430\u0447\u0430\u0435\u043c\u044b\u0435 \u0438\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u044f");
                assignedStudiesLabel.setMinimumSize(new Dimension(600, 15));
                assignedStudiesLabel.setPreferredSize(new Dimension(600, 15));
                researchTab.add(assignedStudiesLabel, new AbsoluteConstraints(10, 10, -1, 30));
            }
            mainTabs.addTab("\u0418\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u044f", researchTab);

            //======== insurersTab ========
            {
                insurersTab.setLayout(new AbsoluteLayout());

                //======== insurersListPanel ========
                {
                    insurersListPanel.setMinimumSize(new Dimension(600, 300));
                    insurersListPanel.setPreferredSize(new Dimension(600, 300));
                }
                // The insurers slot gets bounds of 890x430 even though its preferred size is
                // 600x300. loadReferences adds controller here directly, without addSizedPanel.
                insurersTab.add(insurersListPanel, new AbsoluteConstraints(10, 70, 890, 430));

                //---- insurersLabel ----
                insurersLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                insurersLabel.setText("\u0421\u0442\u0440\u0430\u0445\u043e\u0432\u044b\u0435 \u043c\u0435\u0434\u0438\u0446\u0438\u043d\u0441\u043a\u0438\u0435 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0438");
                insurersLabel.setMinimumSize(new Dimension(600, 15));
                insurersLabel.setPreferredSize(new Dimension(600, 15));
                insurersTab.add(insurersLabel, new AbsoluteConstraints(10, 10, 530, 30));

                //---- insurersHintLabel ----
                insurersHintLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                insurersHintLabel.setText("<html>\u0434\u0430\u043d\u043d\u044b\u0435 \u0441\u0442\u0440\u0430\u0445\u043e\u0432\u044b\u0445 \u043c\u0435\u0434\u0438\u0446\u0438\u043d\u0441\u043a\u0438\u0445 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0439</html>");
                insurersHintLabel.setMinimumSize(new Dimension(600, 15));
                insurersHintLabel.setPreferredSize(new Dimension(600, 15));
                insurersTab.add(insurersHintLabel, new AbsoluteConstraints(10, 40, 930, 20));
            }
            // The insurers tab is the tenth addTab on mainTabs. It has no nested pane, so no
            // selectXxxSubtab method covers it.
            mainTabs.addTab("\u0421\u041c\u041e", insurersTab);

            //======== diaryTab ========
            {
                diaryTab.setLayout(new AbsoluteLayout());

                //---- diaryTemplateLabel ----
                diaryTemplateLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
                diaryTemplateLabel.setText("\u0412\u0430\u0440\u0438\u0430\u043d\u0442\u044b \u0434\u043b\u044f \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0434\u043d\u0435\u0432\u043d\u0438\u043a\u0430");
                diaryTemplateLabel.setMinimumSize(new Dimension(600, 15));
                diaryTemplateLabel.setPreferredSize(new Dimension(600, 15));
                diaryTab.add(diaryTemplateLabel, new AbsoluteConstraints(10, 10, -1, 30));

                //======== diaryTabs ========
                {
                    diaryTabs.setFont(new Font("Tahoma", Font.PLAIN, 12));

                    //======== localStatusTab ========
                    {
                        localStatusTab.setLayout(new AbsoluteLayout());

                        //---- localStatusHint ----
                        localStatusHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        // In the local status sub-tab the hint is added before its slot. Both have
                        // non-overlapping bounds: the hint at y=10..30 and the slot at y=40..420.
                        localStatusHint.setText("<html>\u041f\u0443\u043d\u043a\u0442\u044b \u043b\u043e\u043a\u0430\u043b\u044c\u043d\u043e\u0433\u043e \u0441\u0442\u0430\u0442\u0443\u0441\u0430, \u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440 \u043e\u0442\u0435\u043a \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u0442\u0441\u044f, \u0433\u0438\u043f\u0441 \u043b\u0435\u0436\u0438\u0442 \u0445\u043e\u0440\u043e\u0448\u043e, \u0440\u0430\u043d\u0430 \u043e\u0447\u0438\u0449\u0430\u0435\u0442\u0441\u044f \u0438 \u043f\u0440.</html>");
                        localStatusHint.setMinimumSize(new Dimension(600, 15));
                        localStatusHint.setPreferredSize(new Dimension(600, 15));
                        localStatusTab.add(localStatusHint, new AbsoluteConstraints(10, 10, 890, 20));

                        //======== localStatusListPanel ========
                        {
                            localStatusListPanel.setMinimumSize(new Dimension(600, 300));
                            localStatusListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        localStatusTab.add(localStatusListPanel, new AbsoluteConstraints(10, 40, 890, 380));
                    }
                    // Diary sub-tab index 0 for selectDiarySubtab.
                    diaryTabs.addTab("\u041b\u043e\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0441\u0442\u0430\u0442\u0443\u0441", localStatusTab);

                    //======== manipulationsTab ========
                    {
                        manipulationsTab.setLayout(new AbsoluteLayout());

                        //======== manipulationListPanel ========
                        {
                            manipulationListPanel.setMinimumSize(new Dimension(600, 300));
                            manipulationListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        manipulationsTab.add(manipulationListPanel, new AbsoluteConstraints(10, 40, 890, 380));

                        //---- manipulationsHint ----
                        manipulationsHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        manipulationsHint.setText("<html>\u041f\u0435\u0440\u0435\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0435 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u044b\u0445 \u043c\u0430\u043d\u0438\u043f\u0443\u043b\u044f\u0446\u0438\u0439, \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0430 \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u0434\u043d\u0435\u0432\u043d\u0438\u043a\u0430 (\u043d\u0430\u043b\u043e\u0436\u0435\u043d\u0430 \u0433\u0438\u043f\u0441\u043e\u0432\u0430\u044f \u043f\u043e\u0432\u044f\u0437\u043a\u0430, \u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d\u0430 \u043f\u0435\u0440\u0435\u0432\u044f\u0437\u043a\u0430 \u0440\u0430\u043d\u044b \u0438 \u043f\u0440.)</html>");
                        manipulationsHint.setMinimumSize(new Dimension(600, 15));
                        manipulationsHint.setPreferredSize(new Dimension(600, 15));
                        manipulationsTab.add(manipulationsHint, new AbsoluteConstraints(10, 10, 920, 20));
                    }
                    // Diary sub-tab index 1.
                    diaryTabs.addTab("\u041c\u0430\u043d\u0438\u043f\u0443\u043b\u044f\u0446\u0438\u0438", manipulationsTab);

                    //======== assignmentsTab ========
                    {
                        assignmentsTab.setLayout(new AbsoluteLayout());

                        //---- assignmentsHint ----
                        assignmentsHint.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        assignmentsHint.setText("<html>\u041f\u0435\u0440\u0435\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0435 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u044b\u0445 \u043d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0439, \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0430 \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u0434\u043d\u0435\u0432\u043d\u0438\u043a\u0430 (\u041b\u0424\u041a, \u043c\u0430\u0441\u0441\u0430\u0436, \u043c\u0435\u0445\u0430\u043d\u043e\u0442\u0435\u0440\u0430\u043f\u0438\u044f \u0438 \u043f\u0440.)</html>");
                        assignmentsHint.setMinimumSize(new Dimension(600, 15));
                        assignmentsHint.setPreferredSize(new Dimension(600, 15));
                        assignmentsTab.add(assignmentsHint, new AbsoluteConstraints(10, 10, 710, 20));

                        //======== destinationListPanel ========
                        {
                            destinationListPanel.setMinimumSize(new Dimension(600, 300));
                            destinationListPanel.setPreferredSize(new Dimension(600, 300));
                        }
                        assignmentsTab.add(destinationListPanel, new AbsoluteConstraints(10, 40, 890, 380));
                    }
                    // Diary sub-tab index 2.
                    diaryTabs.addTab("\u041d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044f", assignmentsTab);
                }
                // Same 920x460 bounds as the other nested panes, under the 30-pixel title label at
                // y=10.
                diaryTab.add(diaryTabs, new AbsoluteConstraints(10, 40, 920, 460));
            }
            mainTabs.addTab("\u0414\u043d\u0435\u0432\u043d\u0438\u043a", diaryTab);
        }
        // mainTabs covers x 10..960 and y 10..570 of the 985x650 dialog, which leaves a strip
        // below for the OK button.
        contentPane.add(mainTabs, new AbsoluteConstraints(10, 10, 950, 560));

        //======== bottomPanel ========
        {
            bottomPanel.setLayout(new GridBagLayout());
        }
        contentPane.add(bottomPanel, new AbsoluteConstraints(562, 502, -1, -1));

        //---- okButton ----
        okButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        okButton.setText("OK");
        // The listener only forwards to onOk, so the OK action can be changed in onOk without
        // touching this wiring.
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                onOk(event);
            }
        });
        // 670 + 290 = 960 puts the button's right edge in line with mainTabs' right edge. y=580
        // places it 10 pixels below the bottom of mainTabs at 570.
        contentPane.add(okButton, new AbsoluteConstraints(670, 580, 290, -1));
        // pack() applies the 985x650 preferred size set above and lays out the tree. The
        // constructor's setLocationRelativeTo then centers using this size.
        pack();
    }

    /**
     * Package-private and final. The event argument is not read; every press closes the dialog
     * through closeDialog.
     */
    final void onOk(ActionEvent event) {
        closeDialog();
    }

    /**
     * Holds the two complaint radio buttons once the constructor has joined them. Only one of them
     * can be selected, which saveSettings relies on.
     */
    private ButtonGroup complaintsGroup;
    /**
     * The top-level pane with the eleven tabs. selectTab selects among its children by component,
     * not by index.
     */
    private JTabbedPane mainTabs;
    private JPanel primaryExamTab;
    private JLabel complaintsLabel;
    /**
     * Selected when the stored COMPLAINTS_TYPE is 0, and saved as 0.
     */
    private JRadioButton complaintsVisitRadio;
    /**
     * Selected when the stored COMPLAINTS_TYPE is 1, and saved as 1.
     */
    private JRadioButton complaintsTypeRadio;
    private JLabel templatesTitleLabel;
    private JPanel directionsTab;
    private JTabbedPane directionsTabs;
    private JPanel hospitalsTab;
    private JLabel hospitalsHeader;
    /**
     * The only slot filled in showDialog instead of loadReferences.
     */
    private JPanel hospitalListPanel;
    private JLabel hospitalNamesLabel;
    private JPanel justificationsTab;
    private JPanel reasonListPanel;
    private JLabel justificationsHeader;
    private JLabel justificationsHint;
    private JPanel goalTab;
    private JLabel goalHeader;
    private JLabel goalVariantsLabel;
    private JPanel goalListPanel;
    private JLabel directionsTitleLabel;
    private JPanel physioTab;
    private JTabbedPane physioTabs;
    private JPanel physioNameTab;
    private JPanel physioNameListPanel;
    private JLabel physioNameLabel;
    private JPanel physioPreparatTab;
    private JPanel preparatListPanel;
    private JLabel physioPreparatLabel;
    private JLabel physioLabel;
    private JPanel vkTab;
    private JTabbedPane vkTabs;
    private JPanel vkReasonTab;
    private JPanel vkReasonListPanel;
    private JLabel vkReasonLabel;
    private JPanel vkGoalTab;
    private JPanel vkGoalListPanel;
    private JLabel vkGoalLabel;
    private JLabel vkTemplatesLabel;
    private JPanel dischargeTab;
    private JTabbedPane dischargeTabs;
    private JPanel courseTab;
    private JPanel courseListPanel;
    private JLabel courseLabel;
    private JPanel dischargeStateTab;
    private JPanel dischargeStateListPanel;
    private JLabel dischargeStateHint;
    private JPanel recommendationsTab;
    private JPanel recommendationListPanel;
    private JLabel recommendationsHint;
    private JLabel dischargeTemplateLabel;
    private JPanel preopTab;
    private JTabbedPane preopTabs;
    private JPanel preopPhraseTab;
    private JPanel preopListPanel;
    private JLabel preopHint;
    private JPanel premedicationTab;
    private JPanel premedicationListPanel;
    private JLabel premedicationHint;
    private JLabel preopTemplateLabel;
    private JPanel operationTab;
    private JTabbedPane operationTabs;
    private JPanel operationNameTab;
    private JPanel operationNameListPanel;
    private JLabel operationNamesHint;
    private JPanel operationPhraseTab;
    private JPanel operationPhraseListPanel;
    private JLabel operationPhrasesHint;
    private JLabel operationTemplateLabel;
    private JPanel treatmentTab;
    private JPanel treatmentPlanListPanel;
    private JLabel treatmentPlanLabel;
    private JLabel planTextLabel;
    private JPanel researchTab;
    private JPanel researchListPanel;
    private JLabel analysesLabel;
    private JPanel insurersTab;
    /**
     * Receives the InsurancePanel held in controller, not an EntityListPanel.
     */
    private JPanel insurersListPanel;
    private JLabel assignedStudiesLabel;
    private JLabel insurersLabel;
    private JLabel insurersHintLabel;
    private JPanel diaryTab;
    private JLabel diaryTemplateLabel;
    private JTabbedPane diaryTabs;
    private JPanel localStatusTab;
    private JLabel localStatusHint;
    private JPanel localStatusListPanel;
    private JPanel manipulationsTab;
    private JPanel manipulationListPanel;
    private JLabel manipulationsHint;
    private JPanel assignmentsTab;
    private JLabel assignmentsHint;
    private JPanel destinationListPanel;
    private JPanel bottomPanel;
    /**
     * The only control that reaches closeDialog, and with it the one path that saves the complaint
     * setting.
     */
    private JButton okButton;
}
