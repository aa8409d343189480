/*
 * A fixed three-entry list model of creation-tool labels for NoteTypeSelectionPanel's tool list.
 * Index order matters there: 0 uses a template panel, 1 uses past records and 2 the editing panel.
 */
package unnamed;

import javax.swing.AbstractListModel;

class CreationModeModel extends AbstractListModel {
    CreationModeModel(NoteTypeSelectionPanel owner) {
        modes = (new String[] { "При помощи шаблона", "На основе прошлых записей", "В панели редактирования" });

        this.owner = owner;
    }

    public int getSize() {
        return modes.length;
    }

    public String getModeName(int index) {
        return modes[index];
    }

    public Object getElementAt(int index) {
        return getModeName(index);
    }

    String[] modes;
    final NoteTypeSelectionPanel owner;
}
