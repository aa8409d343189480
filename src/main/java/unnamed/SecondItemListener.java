/*
 * Forwards each item-state change to the owning FormSectionController's onSecondItemChanged,
 * passing the event unchanged.
 */
package unnamed;

class SecondItemListener implements java.awt.event.ItemListener {final FormSectionController owner;SecondItemListener(FormSectionController owner) {this.owner = owner;}public void itemStateChanged(java.awt.event.ItemEvent evt) {owner.onSecondItemChanged(evt);}}
