/*
 * A read-only list model that exposes three fixed examination phrases in array order; an index
 * outside 0–2 throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import javax.swing.AbstractListModel;

class ExamOptionsModel extends AbstractListModel {
    String[] options = { "осмотрен неврологом", "консультирован терапевтом", "производилась ФГС"};

    final EpicrisisPanel owner;

    ExamOptionsModel(EpicrisisPanel owner) {
        this.owner = owner;
    }

    public int getSize() {
        return options.length;
    }

    public Object getElementAt(int index) {
        return options[index];
    }

}
