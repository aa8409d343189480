/*
 * Wraps a JList of phrases so that a finished selection change notifies a callback. It also turns
 * the current selection into one string, joined by commas or by line breaks.
 */
package unnamed;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ru.medsoftpro.util.InterformListener;

/**
 * Binds a phrase list to its text: every finished selection change calls onChange, which reads the
 * selected phrases back through getItemsCsv or getItemsMultiline.
 */
class SelectableListHelper {

    private final JList list;
    private final InterformListener onChange;

    SelectableListHelper(InterformListener onChange, JList list) {
        this.onChange = onChange;
        this.list = list;
        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Events fired mid-drag have getValueIsAdjusting true and are skipped, so onChange
                // runs once per finished change.
                if (!e.getValueIsAdjusting()) {
                    SelectableListHelper.this.onChange.action(e);
                }
            }
        });
    }

    /**
     * Replaces the phrases; the selection is cleared.
     */
    void setItems(List<String> items) {
        DefaultListModel model = new DefaultListModel();
        for (String s : items) {
            model.addElement(s);
        }
        list.clearSelection();
        list.setModel(model);
    }

    String getItemsCsv() {
        return join(", ");
    }

    String getItemsMultiline() {
        return join("\n");
    }

    /**
     * Selected values are joined in list order, with the separator only between them: a and b give
     * "a, b", and no selection gives an empty string.
     */
    private String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list.getSelectedValuesList()) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
