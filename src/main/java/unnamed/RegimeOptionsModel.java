/*
 * A read-only list model that returns two fixed phrases in array order; an index outside 0–1
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import javax.swing.AbstractListModel;

class RegimeOptionsModel extends AbstractListModel {
    String[] options = { "наблюдение терапевта", "постельный режим" };

    final EpicrisisPanel owner;

    RegimeOptionsModel(EpicrisisPanel owner) {
        this.owner = owner;
    }

    public int getSize() {
        return options.length;
    }

    public Object getElementAt(int index) {
        return options[index];
    }

}
