/*
 * Opens the references dialog on discharge subtab 0, then reloads the LIST_DURING items into the
 * panel's exam list.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EditorInitListener implements InterformListener {

    final DeathEpicrisisPanel panel;

    EditorInitListener(DeathEpicrisisPanel deathepicrisispanel) {
        panel = deathepicrisispanel;
    }

    @Override
    public void action(Object obj) {
        ReferencesDialog referencesdialog = new ReferencesDialog(panel.owner);
        referencesdialog.selectDischargeSubtab(Integer.valueOf(0));
        referencesdialog.showDialog();
        // The course text is saved before the reload and restored after it, so anything the reload
        // writes there is discarded.
        String s = panel.courseTextArea.getText();
        panel.examBinder.setItems(new ReferenceListModel2().getModel("LIST_DURING"));
        panel.courseTextArea.setText(s);
    }
}
