/*
 * Opens the selected row's appearance on a double-click. It loads the appearance by the row's id,
 * shows it in a new AppearanceDialog, and then closes the DAO session.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickOpenAppearance extends MouseAdapter {
    final AppointmentPanel panel;

    DoubleClickOpenAppearance(AppointmentPanel panel) {
        this.panel = panel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseClicked(MouseEvent mouseEvent) {
        // Any other click count, such as a triple click reporting three, does nothing; so does a
        // double-click with no selection.
        if (mouseEvent.getClickCount() == 2 && this.panel.table.getValue() != null) {
            Appearance findAppearance = HospitalDao.findAppearance(this.panel.table.getSelectedTableRow().getId());
            AppearanceDialog appearanceDialog = new AppearanceDialog(this.panel.owner);
            appearanceDialog.showAppearance(findAppearance);
            HospitalDao.closeSession();
        }
    }
}
