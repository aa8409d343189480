/*
 * Shows the patient's open dispensary cases in the doctor's cabinet and lets the user either
 * attach to a selected case or create a new one. showForPerson fills the table and opens the
 * document-modal dialog, blocking until a button press or window close disposes it; the caller
 * then reads getCreateNew, getAttachToExisting and getSelectedDispensary. CasesSelectionListener
 * keeps the attach button in step with the table selection.
 */
package unnamed;

import casehistory.entity.Dispensary;
import casehistory.entity.Person;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ListSelectionModel;

import ru.medsoftpro.util.table.PanelWithTable;

/**
 * Диалог выбора дальнейшего действия при 
 * попытке создания диспансерного случая,
 * когда уже имеется такой случай.
 */
public class DispensaryCaseChoiceDialog extends javax.swing.JDialog {

    /**
     * Each button sets one flag and disposes the dialog, so at most one flag ends up true; both
     * stay false if the window is closed directly.
     */
    private boolean createNew = false;
    private boolean attachToExisting = false;
    private javax.swing.JButton attachButton;
    private javax.swing.JButton createButton;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel messageLabel;
    PanelWithTable casesTable;

    public DispensaryCaseChoiceDialog(Window parent) {
        // Document modality blocks input to other windows of the same document while shown, and
        // setVisible(true) returns only after the dialog closes.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);

        initComponents();
        // Centering runs after initComponents so the size set by pack is used.
        setLocationRelativeTo(parent);

        casesTable.createTableModel(new String[]{
                    "Фамилия И.О.",
                    "Дата рожд.",
                    "Адрес",
                    "Диагноз",
                    "На учете с"
                }, new Integer[]{100, 70, 230, 240, 70});

        casesTable.useDefaultSorter();
        casesTable.getTable().getSelectionModel().addListSelectionListener(new CasesSelectionListener(this));
        // Single selection keeps getSelectedDispensary unambiguous: at most one row maps to a
        // case.
        casesTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public void showForPerson(Person person) {
        LoginSession session = LoginSession.getInstance();
        // Only cases for the logged-in doctor's cabinet are listed, taken from the LoginSession
        // singleton.
        casesTable.updateTable(DispensaryQueries.listOpenForPerson(person, session.getDoctor().getCabinet()));
        // Called before showing so the attach button starts disabled when no row is selected.
        updateAttachButton();

        setVisible(true);
    }
    

    final void updateAttachButton() {
        if (casesTable.getSelectedTableRow() != null) {
            attachButton.setEnabled(true);
        } else {
            attachButton.setEnabled(false);
        }
    }

    public boolean getCreateNew() {
        return createNew;
    }

    public boolean getAttachToExisting() {
        return attachToExisting;
    }

    public Dispensary getSelectedDispensary() {
        // Returns null when no row is selected; otherwise reloads the case by the row's id rather
        // than using the row object.
        if (casesTable.getSelectedTableRow() == null) {
            return null;
        }
        return DispensaryQueries.getDispensary(casesTable.getSelectedTableRow().getId());
    }


    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        casesTable = new PanelWithTable();
        attachButton = new javax.swing.JButton();
        createButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        messageLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(765, 430));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(casesTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 730, 280));

        attachButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        attachButton.setText("Осуществить диспансерный прием к существующему случаю");
        attachButton.addActionListener(new AttachButtonListener(this));
        getContentPane().add(attachButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 360, 390, 23));

        createButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        createButton.setText("Создать новый случай диспансерного наблюдения");
        createButton.addActionListener(new CreateButtonListener(this));
        getContentPane().add(createButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 340, 23));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        titleLabel.setText("Случаи диспансерного наблюдения пациента");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, 30));

        messageLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        messageLabel.setText("<html>Пациент уже состоит на диспансерном учете в кабинете</html>");
        getContentPane().add(messageLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 730, 20));

        pack();
    }                     

    void onCreateNewClick(ActionEvent evt) {
        createNew = true;
        // The flag is set before disposing, so it is ready when the blocked setVisible call in
        // showForPerson returns.
        this.dispose();
    }

    final void onAttachClick(ActionEvent evt) {
        attachToExisting = true;
        this.dispose();
    }
}
