/*
 * Opens the reference editor at diary subtab 2 with the panel's dialog. It then reloads
 * destinationBox from LIST_DESTINATION and restores the area text that was read just before the
 * reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DestinationSaveListener implements InterformListener {
    final StatusPanel2 owner;

    DestinationSaveListener(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        ReferencesDialog dlg = new ReferencesDialog(owner.dialog);
        dlg.selectDiarySubtab(2);//назначения
        dlg.showDialog();
        String text = owner.destinationArea.getText();
        owner.destinationBox.setItems(new ReferenceListModel2().getModel("LIST_DESTINATION"));
        owner.destinationArea.setText(text);
    }
}
