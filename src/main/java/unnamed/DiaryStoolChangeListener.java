/*
 * FormSectionController.addListeners registers this on stoolFrequencyBox; through onItemFChanged
 * each item event reruns updateFieldStates, once for the deselection and once for the selection.
 */
package unnamed;

/**
 * Forwards every item event unchanged to FormSectionController.onItemFChanged.
 */
class DiaryStoolChangeListener implements java.awt.event.ItemListener {
    final FormSectionController owner;

    DiaryStoolChangeListener(FormSectionController controller) {
        this.owner = controller;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onItemFChanged(e);
    }
}
