/*
 * Reacts to selection changes in the panel's case table. When a row is selected, it fetches that
 * case by row id and renders its timeline as HTML into the panel's edit panel. The panel's buttons
 * are recomputed on every event.
 */
package unnamed;

import casehistory.entity.CaseDisease;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CaseSelectionListener implements ListSelectionListener {
    
    final CaseHistoryPanel2 owner;

    CaseSelectionListener(CaseHistoryPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // загрузить в EditPanel хронологию выбранного случая
        if (owner.casesTable.getSelectedTableRow() != null) {
            CaseDisease caseDisease = HospitalDao.findCaseDisease(owner.casesTable.getSelectedTableRow().getId());
            CaseTimeline timeline = new CaseTimeline(caseDisease);
            owner.editPanel.setHtmlText(timeline.toHtml());
        } 
        // This also runs when the selection is cleared, so the print button gets switched off.
        owner.updateButtons();        
    }    
}
