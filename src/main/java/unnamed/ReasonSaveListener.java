/*
 * Opens the reference editor at VK subtab 0, constructed with the panel's owner field. It then
 * reloads vkReasonEditor from VK_REASON and restores the reasonText that was read just before the
 * reload.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReasonSaveListener implements InterformListener {
    final ReferralVkPanel owner;

    ReasonSaveListener(ReferralVkPanel panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        ReferencesDialog dlg = new ReferencesDialog(owner.owner);
        dlg.selectVkSubtab(0);//направление: Основание
        dlg.showDialog();

        String text = owner.reasonText.getText();
        owner.vkReasonEditor.setItems(new ReferenceListModel2().getModel("VK_REASON"));
        owner.reasonText.setText(text);
    }
}
