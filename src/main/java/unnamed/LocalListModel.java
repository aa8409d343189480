/*
 * Supplies a JList with five fixed strings from one array. getSize returns that array's length, 5
 * as initialised, so the valid indexes run from 0 to 4.
 */
package unnamed;

class LocalListModel extends javax.swing.AbstractListModel {
    String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};
    final StatusPanel2 owner;

    LocalListModel(StatusPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public int getSize() {
        return strings.length;
    }

    @Override
    public Object getElementAt(int i) {
        return strings[i];
    }
}
