package unnamed;

import javax.swing.JComboBox;

import ru.medsoftpro.util.InterformListener;

/**
 * Opens the insurance dialog, then refills one combo box with names of the type given by rowIndex.
 */
class ComboFillListener implements InterformListener {
    private final JComboBox comboBox;
    private final int rowIndex;
    final CaseCreationPanel2 owner;

    ComboFillListener(CaseCreationPanel2 panel, JComboBox box, int row) {
        this.owner = panel;
        this.comboBox = box;
        this.rowIndex = row;
    }

    @Override
    public void action(Object ev) {
        new InsuranceDialog(this.owner.owner).showDialog();
        // The refill runs with the owner's suppressEvents flag raised, and the flag is lowered again
        // afterwards.
        this.owner.suppressEvents = true;
        this.owner.fillComboBox(this.comboBox, HospitalDao.listInsuranceNamesByType(this.rowIndex));
        this.owner.suppressEvents = false;
    }
}
