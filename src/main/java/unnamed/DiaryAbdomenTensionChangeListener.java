/*
 * FormSectionController.addListeners registers this on abdomenTensionBox; through onItemCChanged
 * each item event reruns updateFieldStates, once for the deselection and once for the selection.
 */
package unnamed;

/**
 * Forwards every item event unchanged to FormSectionController.onItemCChanged.
 */
class DiaryAbdomenTensionChangeListener implements java.awt.event.ItemListener {
    final FormSectionController owner;

    DiaryAbdomenTensionChangeListener(FormSectionController controller) {
        this.owner = controller;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onItemCChanged(e);
    }
}
