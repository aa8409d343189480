/*
 * Wraps either an Appearance or an Examination for the case timeline and turns it into display
 * text with getText. The date is read once in the constructor, so a later change to the entity's
 * date does not move an entry that is already sorted.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Examination;

import java.util.Date;

class TimelineEntry {
        private Appearance appearance = null;
        private Examination examination = null;
        
        private Date date = null;
        
        /**
         * Any other argument type, or null, fails both instanceof tests and leaves the references
         * and the date null. Such an entry sorts last and yields empty text.
         */
        public TimelineEntry(Object obj) {
            if(obj instanceof Appearance) {
                appearance = (Appearance)obj;
                date = appearance.getDateAppear();
            }
            
            if(obj instanceof Examination) {
                examination = (Examination)obj;
                date = examination.getDatePerformed();
            }
        }
        
        /**
         * Appearances give their note text, or the generated diary when it is null; examinations
         * are formatted by AppearanceFormatter.
         */
        public String getText() {
            if(appearance != null)
                return appearance.getNoteText() != null ? appearance.getNoteText()
                        : AppearanceFormatter.formatAppearance(appearance, appearance.getDiagnosis(), appearance.getKodDiagnosis());
            
            if(examination != null)
                return AppearanceFormatter.formatExamination(examination);
            
            // Reached only when the constructor received neither an Appearance nor an Examination.
            return "";
        }
        
        public Date getDate() {
            return date;
        }
    }
