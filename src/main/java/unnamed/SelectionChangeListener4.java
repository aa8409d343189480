/*
 * Keeps the owner's appearance editor in step with the selected row of its date table, then
 * refreshes button states and access rights.
 */
package unnamed;

import casehistory.entity.Appearance;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener4 implements ListSelectionListener {
    final CaseHistoryPanel3 owner;

    SelectionChangeListener4(final CaseHistoryPanel3 owner) {
        this.owner = owner;
    }

    public void valueChanged(final ListSelectionEvent e) {
        // A cleared selection gives no row, and the editor stays as it is.
        if (owner.dateDoctorTable.getSelectedTableRow() != null) {
            Appearance row = (Appearance) owner.dateDoctorTable.getSelectedTableRow();

            // при переходе на другое посещение завершаем редактирование текущего
            if (owner.appearancesPanel.isEditMode() && !row.getId().equals(owner.appearance.getId())) {
                owner.appearancesPanel.saveFields();
            }

            // The flag is true only when the chosen row is the owner's current appearance.
            owner.appearancesPanel.setAppearance(row, row.getId().equals(owner.appearance.getId()));
            owner.appearancesPanel.updateButtonStates();
            
            owner.updateAccessByLevel();
        }
    }
  }
