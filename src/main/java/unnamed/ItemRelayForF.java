package unnamed;

/**
 * Forwards every item event unchanged to FormSectionController.onItemFChanged.
 */
class ItemRelayForF implements java.awt.event.ItemListener {
    final FormSectionController owner;

    ItemRelayForF(FormSectionController controller) {
        this.owner = controller;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onItemFChanged(e);
    }
}
