/*
 * Opens the reference editor at diary subtab 1 with the panel's dialog. It then reloads
 * manipulationBox from LIST_MANIPULATION and restores the area text that was read just before the
 * reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ManipulationSaveListener implements InterformListener {
    final StatusPanel2 owner;

    ManipulationSaveListener(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        ReferencesDialog dlg = new ReferencesDialog(owner.dialog);
        dlg.selectDiarySubtab(1);//статус: манипуляции
        dlg.showDialog();

        String text = owner.manipulationArea.getText();
        owner.manipulationBox.setItems(new ReferenceListModel2().getModel("LIST_MANIPULATION"));
        owner.manipulationArea.setText(text);
    }
}
