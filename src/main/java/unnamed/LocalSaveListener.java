/*
 * Opens the reference editor at diary subtab 0 with the panel's dialog. It then reloads localBox
 * from LIST_LOCAL and restores the area text that was read just before the reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class LocalSaveListener implements InterformListener {
    final StatusPanel2 owner;

    LocalSaveListener(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        ReferencesDialog dlg = new ReferencesDialog(owner.dialog);
        dlg.selectDiarySubtab(0);//статус: локально
        dlg.showDialog();

        String text = owner.localArea.getText();
        owner.localBox.setItems(new ReferenceListModel2().getModel("LIST_LOCAL"));
        owner.localArea.setText(text);
    }
}
