/*
 * Turns a Note into one row of display text for a search-result table, and keeps the note's id so
 * a chosen row can be traced back to its note. The one-argument constructor builds a short
 * two-column row. The two-argument constructor picks its columns from a search mode, walking from
 * the note through its appear and case disease to the patient.
 */
package casehistory.entity.forTable;

import casehistory.entity.Note;

import java.text.DateFormat;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class NoteForTableSearch extends TableRow {
	
	/**
	 * Search modes for the two-argument constructor. Any other value leaves the row with no
	 * columns and only the id set.
	 */
	public static final int CURRENT_HISTORY=11;
	public static final int DOCTORS_HISTORIES=13;
	public static final int ALL_HISTORIES=15;
	public static final int CURRENT_PATIENT=17;
	
	private final Integer id;
	
	
	/**
	 * Columns are the note date in the default locale's date format, then the note name. A missing
	 * date becomes an empty string, so the row always has two columns.
	 */
	public NoteForTableSearch(Note note){
		DateFormat dateFormat=DateFormat.getDateInstance();
		id=note.getId();
		
		if(note.getDateNote()!=null) list.add(dateFormat.format(note.getDateNote())); else list.add("");
		
		list.add(note.getNoteName());

	}
	
	/**
	 * Column counts by mode: CURRENT_HISTORY 1, CURRENT_PATIENT 7, DOCTORS_HISTORIES 8,
	 * ALL_HISTORIES 9. The last is the doctor-histories set plus the doctor's name before the
	 * appear date. Dates go to addToList unformatted.
	 */
	public NoteForTableSearch(Note note, int searchMode) {
		
		id=note.getId();
        // Every branch except CURRENT_HISTORY dereferences the appear, the case disease and the
        // person, so those links must be set for those modes.
        if(searchMode==CURRENT_PATIENT){
        	addToList(note.getAppear().getCaseDisease().getPerson().getNumberCard());
        	addToList(note.getAppear().getCaseDisease().getDateEnter());
    		addToList(note.getAppear().getCaseDisease().getDateLeaving());
        	addToList(note.getAppear().getCaseDisease().getKodDiagnosisClin());
    		addToList(note.getAppear().getCaseDisease().getDiagnosisClin());
    		
    		
    		addToList(CaseHistoryUtil.formatDoctorName(note.getDoctor()));
              
            addToList(note.getAppear().getDateAppear());
        }else
        	if(searchMode==CURRENT_HISTORY){
                addToList(note.getAppear().getDateAppear());
            }else
            	if(searchMode==DOCTORS_HISTORIES){
            		addToList(CaseHistoryUtil.formatPersonShortName(note.getAppear().getCaseDisease().getPerson()));
            		addToList(note.getAppear().getCaseDisease().getPerson().getDateBirth());
            		addToList(note.getAppear().getCaseDisease().getPerson().getNumberCard());
            		addToList(note.getAppear().getCaseDisease().getDateEnter());
            		addToList(note.getAppear().getCaseDisease().getDateLeaving());
                	addToList(note.getAppear().getCaseDisease().getKodDiagnosisClin());
            		addToList(note.getAppear().getCaseDisease().getDiagnosisClin());
                	addToList(note.getAppear().getDateAppear());
                    
            	}else
            		if(searchMode==ALL_HISTORIES){
            			addToList(CaseHistoryUtil.formatPersonShortName(note.getAppear().getCaseDisease().getPerson()));
            			addToList(note.getAppear().getCaseDisease().getPerson().getDateBirth());
            			addToList(note.getAppear().getCaseDisease().getPerson().getNumberCard());
                		addToList(note.getAppear().getCaseDisease().getDateEnter());
                		addToList(note.getAppear().getCaseDisease().getDateLeaving());
                    	addToList(note.getAppear().getCaseDisease().getKodDiagnosisClin());
                		addToList(note.getAppear().getCaseDisease().getDiagnosisClin());
                		
                		addToList(CaseHistoryUtil.formatDoctorName(note.getDoctor()));
                          
            			addToList(note.getAppear().getDateAppear());
            		}
		
	}

	public Integer getId() {
		return id;
	}


}
