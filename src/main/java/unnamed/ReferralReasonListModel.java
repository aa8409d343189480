/*
 * Gives the referral reason JList five fixed generic entries, which it shows before
 * ReferralVkPanel.activate loads VK_REASON through vkReasonEditor.
 */
package unnamed;

import javax.swing.AbstractListModel;

class ReferralReasonListModel extends AbstractListModel {
    
    String[] items = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};
    final ReferralVkPanel owner;
    
    ReferralReasonListModel(ReferralVkPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public int getSize() {
        return items.length;
    }
    
    @Override
    public Object getElementAt(int index) {
        return items[index];
    }
}
