package unnamed;

/**
 * Forwards every item event unchanged to FormSectionController.onItemEChanged.
 */
class ItemRelayForE implements java.awt.event.ItemListener {
    final FormSectionController owner;

    ItemRelayForE(FormSectionController controller) {
        this.owner = controller;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onItemEChanged(e);
    }
}
