/*
 * FormSectionController.addListeners registers this on oedemaBox; through onItemEChanged each item
 * event reruns updateFieldStates, once for the deselection and once for the selection.
 */
package unnamed;

/**
 * Forwards every item event unchanged to FormSectionController.onItemEChanged.
 */
class DiaryOedemaChangeListener implements java.awt.event.ItemListener {
    final FormSectionController owner;

    DiaryOedemaChangeListener(FormSectionController controller) {
        this.owner = controller;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onItemEChanged(e);
    }
}
