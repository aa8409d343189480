/*
 * Forwards every list selection event to CaseDocumentPanel.onSelectionChanged, which shows the
 * form for the selected title.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {
    final CaseDocumentPanel owner;
    
    SelectionListener(CaseDocumentPanel parent) {
        owner = parent;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.onSelectionChanged(e);
    }
}
