/*
 * Opens the reference editor at VK subtab 1, constructed with the panel's owner field. It then
 * reloads vkTargetEditor from VK_TARGET and restores the targetText that was read just before the
 * reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class TargetSaveListener implements InterformListener {
    final ReferralVkPanel owner;

    TargetSaveListener(ReferralVkPanel panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        ReferencesDialog dlg = new ReferencesDialog(owner.owner);
        dlg.selectVkSubtab(1);//направление: Цель
        dlg.showDialog();

        String text = owner.targetText.getText();
        owner.vkTargetEditor.setItems(new ReferenceListModel2().getModel("VK_TARGET"));
        owner.targetText.setText(text);
    }
}
