/*
 * Builds a date-ordered history of one case from its appearances and examinations, and renders it
 * as HTML-like text. The constructor loads and sorts all entries once, so toHtml shows the case as
 * it was at construction. Each entry's text is followed by two <br/> breaks, and a case with no
 * entries yields an empty string.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Examination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CaseTimeline {

    private final CaseDisease caseDisease;
    private final List entries = new ArrayList();

    public CaseTimeline(CaseDisease caseDisease) {
        this.caseDisease = caseDisease;

        loadEntries();
    }

    private void loadEntries() {
        for(Appearance appearance : (List<Appearance>)caseDisease.getListAppearance()) {
            entries.add(new TimelineEntry(appearance));
        }
        
        // Examinations without a performed date are skipped, but appearances are kept even when
        // their date is null and then sort last.
        for(Examination examination : (List<Examination>)caseDisease.getListExams()) {
            if(examination.getDatePerformed() != null)
                entries.add(new TimelineEntry(examination));
        }
        
        // Collections.sort is stable, so entries with equal dates keep their load order, which
        // puts appearances before examinations.
        Collections.sort(entries, new TimelineDateComparator());
    }

    
    public String toHtml() {
        StringBuilder sb = new StringBuilder();
        
        for(TimelineEntry entry : (List<TimelineEntry>)entries) {
            sb.append(entry.getText()).append("<br/>").append("<br/>");
        }
        
        return sb.toString();
    }
}
