/*
 * Modal dialog that lets the user pick a person from a list panel or create and edit one in a
 * search panel, with only one of the two shown at a time. The listeners on each panel switch
 * between panels and, when a person is accepted, store it and dispose the dialog, after which the
 * caller reads getSelectedPerson.
 */
package unnamed;

import casehistory.entity.Person;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class PersonSelectDialog extends JDialog {
    /**
     * Holds 21 for a new person and 22 for an edited one; DialogStepListener writes it and
     * DialogPanelListener reads it.
     */
    int mode;
    boolean accepted = false;
    Person selectedPerson;

    CaseCreationPanel2 searchPanel;
    CaseCreationPanel listPanel;

    public PersonSelectDialog(java.awt.Window parent) {
        super(parent, ModalityType.DOCUMENT_MODAL);
        // The panels are created here, so this must run before bindListeners uses them.
        initComponents();
        setLocationRelativeTo(parent);
        bindListeners();
    }

    private void bindListeners() {
        hidePanels();
        addWindowListener(new DialogCloseListener(this));
        searchPanel.setListener(this, new DialogPanelListener(this));
        listPanel.setOwnerAndListener(this, new DialogStepListener(this));
    }

    public void openDialog() {
        listPanel.getBackButton().setVisible(false);
        showPanel(listPanel);
        listPanel.clearSearch();
        selectedPerson = null;
        setVisible(true);
    }

    private void hidePanels() {
        searchPanel.setVisible(false);
        listPanel.setVisible(false);
    }

    final void showPanel(JPanel panel) {
        hidePanels();
        panel.setVisible(true);
    }

    public Person getSelectedPerson() {
        return selectedPerson;
    }

    private void initComponents() {
        listPanel = new CaseCreationPanel();
        searchPanel = new CaseCreationPanel2();

        // Closing is left to DialogCloseListener, which also cancels list loading.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(785, 675));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(listPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        getContentPane().add(searchPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }
}
