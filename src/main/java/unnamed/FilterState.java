/*
 * Holds the one shared set of filter criteria for dispensary lists: surname prefix, birth and
 * visit date bounds, and diagnosis codes. On the first getInstance call it loads them from a
 * PreferencesStore node, and save() writes them back under the same keys.
 * DispensaryQueries.buildWhereClause reads this object when building queries, and describe() turns
 * it into an HTML summary for display.
 */
package unnamed;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

public class FilterState implements Serializable {

	private String surname;
	private Date birthFrom, birthTo, visitFrom, visitTo;
	private String diagnosisCodes;
	/**
	 * Created lazily by getInstance, and all callers share it afterwards.
	 */
	private static FilterState instance;
	
	private FilterState() {
	}

	/**
	 * Each set part ends with "; ". After trimming, the final ";" is cut. A surname of Ив alone
	 * gives "фамилия начинается с - 'Ив'" inside the html wrapper, and when no part is set the
	 * result is "".
	 */
	public String describe() {
		StringBuilder buf = new StringBuilder();
		
		if ( !surname.isEmpty() ) {
			buf.append("фамилия начинается с - '");
			buf.append(surname).append("'; ");
		}
		
		String s = describeRange(birthFrom, birthTo);
		if ( s != null ) {
			buf.append("дата рождения - ");
			buf.append(s);
		}
		

		s = describeRange(visitFrom, visitTo);
		if ( s != null ) {
			buf.append("дата посещения - ");
			buf.append(s);
		}
		
		if ( ! diagnosisCodes.isEmpty() ) {
			buf.append("коды диагноза - '");
			buf.append(new IcdCodeFilter(diagnosisCodes).buildDisplayString()).append("'; ");
		}
		
		s = buf.toString().trim();
		
		if ( s.isEmpty() ) 
			return "";
		
		if ( s.endsWith(";") ) {
			s = s.substring(0, s.length() - 1);
		}
		
		return "<html><strong>Применен фильтр:</strong> <br><br>" + s + "</html>";
	}

	/**
	 * Returns null when both dates are null, so describe skips that label. A single bound is
	 * phrased as "начиная с" or "заканчивая".
	 */
	private String describeRange(Date from, Date to) {
		StringBuilder buf = new StringBuilder();
		DateFormat f = DateFormat.getDateInstance(DateFormat.MEDIUM);
		if ( ( from != null ) && ( to != null ) ) {
			buf.append("интервал с ");
			buf.append( f.format(from) ).append("г. по ");
			buf.append( f.format(to) ).append("г.; ");
		} else if ( ( from != null ) && ( to == null ) ) {
			buf.append("начиная с ");
			buf.append( f.format(from) ).append("г.; ");
		} else if ( ( to != null ) && ( from == null ) ) {
			buf.append("заканчивая ");
			buf.append( f.format(to) ).append("г.; ");
		}
		if ( buf.toString().isEmpty() ) return null;
		return buf.toString();
	}

	/**
	 * Later calls return the same object and do not reload preferences, so changes saved elsewhere
	 * are not picked up.
	 */
	public static FilterState getInstance() {
		if (instance == null) {
			instance = new FilterState();
			instance.setSurname(PreferencesStore.getString(PREFS_NODE, "txtSurname"));
			instance.setBirthFrom(PreferencesStore.getDate(PREFS_NODE, "dateBeginBirth"));
			instance.setVisitFrom(PreferencesStore.getDate(PREFS_NODE, "dateBeginRecieved"));
			instance.setBirthTo(PreferencesStore.getDate(PREFS_NODE, "dateEndBirth"));
			instance.setVisitTo(PreferencesStore.getDate(PREFS_NODE, "dateEndRecieved"));
			instance.setDiagnosisCodes(PreferencesStore.getString(PREFS_NODE, "txtKd"));
		}
		return instance;
	}

	private static final String PREFS_NODE = "casehistory.dispensary.FilterSaver";
		
	/**
	 * Writes the singleton's fields under the same keys getInstance reads, so the next load
	 * restores the criteria.
	 */
	public void save() {
		if ( instance == null ) return;
		PreferencesStore.putString(PREFS_NODE, "txtSurname", instance.surname);
		PreferencesStore.putDate(PREFS_NODE,"dateBeginBirth", instance.birthFrom);
		PreferencesStore.putDate(PREFS_NODE,"dateBeginRecieved", instance.visitFrom);
		PreferencesStore.putDate(PREFS_NODE,"dateEndBirth", instance.birthTo);
		PreferencesStore.putDate(PREFS_NODE,"dateEndRecieved", instance.visitTo);
		PreferencesStore.putString(PREFS_NODE, "txtKd", instance.diagnosisCodes);
	}
	
	public void setDiagnosisCodes(String kd) {
		this.diagnosisCodes = kd;
	}

	public String getDiagnosisCodes() {
		return diagnosisCodes;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public Date getBirthFrom() {
		return birthFrom;
	}

	public Date getBirthTo() {
		return birthTo;
	}

	public Date getVisitFrom() {
		return visitFrom;
	}

	public Date getVisitTo() {
		return visitTo;
	}

	public void setBirthFrom(Date birthFrom) {
		this.birthFrom = birthFrom;
	}

	public void setBirthTo(Date birthTo) {
		this.birthTo = birthTo;
	}

	public void setVisitFrom(Date visitFrom) {
		this.visitFrom = visitFrom;
	}

	public void setVisitTo(Date visitTo) {
		this.visitTo = visitTo;
	}
}
