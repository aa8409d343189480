/*
 * FormSectionController.addListeners registers this on peritoneumBox; through onItemDChanged each
 * item event reruns updateFieldStates, once for the deselection and once for the selection.
 */
package unnamed;

/**
 * Forwards every item event unchanged to FormSectionController.onItemDChanged.
 */
class DiaryPeritoneumChangeListener implements java.awt.event.ItemListener {
    final FormSectionController owner;

    DiaryPeritoneumChangeListener(FormSectionController controller) {
        this.owner = controller;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onItemDChanged(e);
    }
}
