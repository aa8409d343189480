/*
 * Forwards each item-state change to the owning FormSectionController's onFirstItemChanged,
 * passing the event unchanged.
 */
package unnamed;

class FirstItemListener implements java.awt.event.ItemListener {final FormSectionController owner;FirstItemListener(FormSectionController owner) {this.owner = owner;}public void itemStateChanged(java.awt.event.ItemEvent evt) {owner.onFirstItemChanged(evt);}}
