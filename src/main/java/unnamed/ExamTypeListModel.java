/*
 * Fixed list model with three exam-result phrases, used as examList's first contents before any
 * reference items are loaded.
 */
package unnamed;

import javax.swing.AbstractListModel;

class ExamTypeListModel extends AbstractListModel {

    /**
     * The array's length and order define the list; getElementAt accepts only 0 to 2.
     */
    String resultTypes[] = {
        "осмотрен неврологом", "консультирован терапевтом", "производилась ФГС"
    };
    final DeathEpicrisisPanel owner;

    ExamTypeListModel(DeathEpicrisisPanel deathepicrisispanel) {
        super();
        owner = deathepicrisispanel;
    }

    @Override
    public int getSize() {
        return resultTypes.length;
    }

    @Override
    public Object getElementAt(int i) {
        return resultTypes[i];
    }
}
