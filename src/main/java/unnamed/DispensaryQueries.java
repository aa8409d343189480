/*
 * Builds and runs HQL queries that count or list Dispensary records, always leaving out
 * soft-deleted rows (deleted null or false) and, when a Cabinet is given, keeping only that
 * cabinet's id. Each count method opens a session through HibernateUtil, begins a transaction,
 * reads the single count with uniqueResult and commits. The build pairs
 * (buildSelectQuery/buildWhereClause, buildMonthSelectQuery/buildMonthWhereClause,
 * buildOpenForPersonQuery/buildPersonWhereClause) give a count method and a select-new projection
 * the same from/where text, so a count matches the rows the projection returns. buildWhereClause
 * also reads the shared FilterState singleton, so its result depends on the filter current at call
 * time.
 */
package unnamed;

import casehistory.entity.Dispensary;
import casehistory.entity.Person;
import casehistory.entity.wards.Cabinet;
import casehistory.utilities.HibernateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

import ru.medsoftpro.util.ToupleTwo;

public class DispensaryQueries
{	
	/**
	 * Counts joined person/record rows for records that are still open (dateRelieve null) and
	 * launched before dt. A person with two matching records is counted twice. setDate binds only
	 * the date part of dt.
	 */
	public static Integer countByLaunchDate(Date dt, Cabinet cab) {
		Long val = 0L;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(person) from Person as person left join person.listDispensary as disp where disp.dateLaunch < ? and (disp.deleted is null or disp.deleted = false) and disp.dateRelieve is null ";
		if (cab != null)
			buffHq += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		// An HQL count comes back as a Long, which is narrowed to int on return.
		val = (Long)ss.createQuery(buffHq).setDate(0, dt).uniqueResult();
		tr.commit();
		
		return val.intValue();
	}
	
	/**
	 * Bounds are inclusive through between, and there is no dateRelieve condition, so closed
	 * records launched in the range are counted too.
	 */
	public static Integer countByLaunchRange(Date dtb, Date dte, Cabinet cab) {
		Long val = 0L;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(person) from Person as person left join person.listDispensary as disp where disp.dateLaunch between ? and ? and (disp.deleted is null or disp.deleted = false) ";
		if (cab != null)
			buffHq += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		val = (Long)ss.createQuery(buffHq).setDate(0, dtb).setDate(1, dte).uniqueResult();
		tr.commit();
		
		return val.intValue();		
	}
	
	/**
	 * Counts records relieved within [dtb, dte]. caserelieve picks the stored case by adding one:
	 * 2 gives caseRelieve = 3. Any value outside 0..4 adds no case condition, so every relieve in
	 * the range is counted.
	 */
	public static Integer countByRelieveRange(Date dtb, Date dte, int caserelieve, Cabinet cab) {
		Long val = 0L;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(person) from Person as person left join person.listDispensary as disp where disp.dateRelieve between ? and ? and (disp.deleted is null or disp.deleted = false) ";
		if (cab != null)
			buffHq += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		// caserelieve is zero-based, the stored relieve case is one-based
		switch (caserelieve) {
		case 0:
			buffHq += "and disp.caseRelieve = 1";
			break;
		case 1:
			buffHq += "and disp.caseRelieve = 2";
			break;
		case 2:
			buffHq += "and disp.caseRelieve = 3";
			break;
		case 3:
			buffHq += "and disp.caseRelieve = 4";
			break;
		case 4:
			buffHq += "and disp.caseRelieve = 5";
			break;
			
		}
		
		val = (Long)ss.createQuery(buffHq).setDate(0, dtb).setDate(1, dte).uniqueResult();
		tr.commit();
		
		return val.intValue();	
	}
	
	/**
	 * The lookup is by primary key, and null is returned when no row has that id.
	 */
	public static Dispensary getDispensary(Integer id) {
		Session ss = HibernateUtil.openSession();
		Transaction tx = ss.beginTransaction();
		Dispensary disp = (Dispensary) ss.get(Dispensary.class, id);
		tx.commit();
		return disp;
	}
	
	/**
	 * Uses the same where clause as buildSelectQuery, so the count equals the number of rows that
	 * projection yields for the same FilterState.
	 */
	public static Integer countDispensaries(Cabinet cab, boolean isopen) {
		long val = 0;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(disp) "; 
		buffHq += buildWhereClause(cab, isopen);
		
		// The cast from the Object result to long unboxes the Long that the count query returns.
		val = (long)ss.createQuery(buffHq).uniqueResult();
		tr.commit();
		
		return (int) val;
	}
	
	/**
	 * Open records are projected into DispForTable and closed ones into DispCloseForTable, and
	 * each is built through that class's constructor taking the Dispensary.
	 */
	public static String buildSelectQuery(Cabinet cab, boolean isopen) {
		String buffer = new String();
		String disptype = (isopen ? "DispForTable" : "DispCloseForTable");
		
		buffer += "select new casehistory.entity.forTable."	+ disptype + "(disp) ";
		
		buffer += buildWhereClause(cab, isopen);
		
		return buffer;
	}
	
	/**
	 * Birth dates are compared as plain yyyy-MM-dd dates. Visit bounds are widened to full
	 * timestamps from the start of the first day to the end of the last day. Every filter piece
	 * starts with "and" so pieces can be joined in any combination.
	 */
	public static String buildWhereClause(Cabinet cab, boolean isopen) {
		SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat fdy = new SimpleDateFormat("yyyy-MM-dd");
		FilterState fstate = FilterState.getInstance();
		
		String buffer = "from Dispensary as disp where (disp.deleted is null or disp.deleted = false) ";
		if (isopen) {
			buffer += "and disp.dateRelieve is null ";
		} else {
			buffer += "and disp.dateRelieve is not null ";
		}
		
		if (cab != null)
			buffer += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		String bufferWhere = "";
		if (fstate.getSurname() != null && !fstate.getSurname().trim().isEmpty()) {
			// Case-insensitive prefix match. Single quotes are doubled so the surname stays inside
			// the literal: O'Ne becomes like lower('O''Ne%').
			bufferWhere += "and lower (disp.person.surname) like lower('" + fstate.getSurname().replace("'", "''") + "%') ";
		}
		
		// Ranges compare only the first three characters of the stored code, while single codes
		// must match the whole code. Both are passed through FormatUtils.insertDashAfterFirst
		// before they are embedded.
		if (fstate.getDiagnosisCodes() != null && !fstate.getDiagnosisCodes().trim().isEmpty()) {
			IcdCodeFilter ics = new IcdCodeFilter(fstate.getDiagnosisCodes());
			// The group is added only when the filter's display string is non-blank.
			if (!ics.buildDisplayString().trim().isEmpty()) {
				String kdstr = " and (";
				for (ToupleTwo kdt : (List<ToupleTwo>) ics.getIcdRanges()) {
					String kdb = FormatUtils.insertDashAfterFirst((String) kdt.first);
					String kde = FormatUtils.insertDashAfterFirst((String) kdt.second);
					String str = "substring(disp.kodDiagnosis,1,3) between '" + kdb + "' and '" + kde + "' ";
					// Each term is followed by " or ". After trimming, the last "or" is cut off,
					// so one range and one code give "and (<range> or <code>) ".
					kdstr += str + " or ";
				}
				for (String kd : (List<String>) ics.getIcdCodes()) {
					kd = FormatUtils.insertDashAfterFirst(kd);
					String str = "disp.kodDiagnosis = '" + kd + "' ";
					kdstr += str + " or ";					
				}
				
				kdstr = kdstr.trim();
				if (kdstr.endsWith("or")) { 
					kdstr = kdstr.substring(0, kdstr.length() - 2);
				}
				
				bufferWhere += kdstr + ") ";
			}
		}
		
		// If only one bound is set, the clause becomes a one-sided >= or <= comparison. If neither
		// is set, birth date is not filtered.
		if (fstate.getBirthFrom() != null && fstate.getBirthTo() != null) {
			bufferWhere += "and disp.person.dateBirth between '" 
					+ fdy.format(fstate.getBirthFrom())
					+ "' and '" 
					+ fdy.format(fstate.getBirthTo())
					+ "' ";
		} else if (fstate.getBirthFrom() != null && fstate.getBirthTo() == null) {
			bufferWhere += "and disp.person.dateBirth >= '" 
					+ fdy.format(fstate.getBirthFrom())
					+ "'";
		} else if (fstate.getBirthFrom() == null && fstate.getBirthTo() != null) {
			bufferWhere += "and disp.person.dateBirth <= '" 
					+ fdy.format(fstate.getBirthTo())
					+ "'";
		}
		
		// With both bounds, from 1 to 3 March runs from the start of 1 March to the end of 3
		// March, so visits later on the last day still match.
		if (fstate.getVisitFrom() != null && fstate.getVisitTo() != null) {
			bufferWhere += "and disp.dateLaunch between '" 
					+ fd.format(FormatUtils.startOfDay(fstate.getVisitFrom()))
					+ "' and '" 
					+ fd.format(FormatUtils.endOfDay(fstate.getVisitTo()))
					+ "' ";
		} else if (fstate.getVisitFrom() != null && fstate.getVisitTo() == null) {
			bufferWhere += "and disp.dateLaunch >= '" 
					+ fd.format(FormatUtils.startOfDay(fstate.getVisitFrom()))
					+ "' ";
		} else if (fstate.getVisitFrom() == null && fstate.getVisitTo() != null) {
			bufferWhere += "and disp.dateLaunch <= '" 
					+ fd.format(FormatUtils.endOfDay(fstate.getVisitTo()))
					+ "' ";
		}
		
		buffer += bufferWhere;
		return buffer;
	}

	/**
	 * Counts open records whose next appearance falls before the date one month earlier than dt.
	 * For 15 March the cutoff is 15 February. For 31 March, Calendar clamps it to the last day of
	 * February.
	 */
	public static Integer countLapsedAppointments(Date dt, Cabinet cab) {
		Long val = 0L;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(disp) from Dispensary as disp where disp.dateRelieve is null and (disp.deleted is null or disp.deleted = false) ";
		if (cab != null)
			buffHq += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		// next appearance more than a month before the given date
		Calendar calDt = Calendar.getInstance();
		calDt.setTime(dt);
		calDt.add(Calendar.MONTH, -1);
		Date dtb = calDt.getTime();
		buffHq += " and disp.dateNextAppear < ?";
		
		val = (Long)ss.createQuery(buffHq).setDate(0, dtb).uniqueResult();
		tr.commit();
		
		return val.intValue();
	}
	

	/**
	 * Calendar.MONTH is zero-based and HQL month() returns 1..12, hence the +1. Only the month is
	 * compared, so a March dt matches a next appearance in March of any year. A null dt drops the
	 * month condition.
	 */
	public static Integer countByNextAppearMonth(Date dt, Cabinet cab, boolean isopen) {
		Long val = 0L;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(disp) from Dispensary as disp where (disp.deleted is null or disp.deleted = false) ";
		if (isopen) {
			buffHq += "and disp.dateRelieve is null ";
		} else {
			buffHq += "and disp.dateRelieve is not null ";
		}
		
		if (cab != null)
			buffHq += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		if (dt != null) {
			Calendar calDt = Calendar.getInstance();
			calDt.setTime(dt);
			String nmonth = Integer.toString(1 + calDt.get(Calendar.MONTH));
			buffHq += " and month(disp.dateNextAppear) = " + nmonth;
		}
	
		val = (Long)ss.createQuery(buffHq).uniqueResult();
		tr.commit();
		
		return val.intValue();
	}
	
	/**
	 * Shares buildMonthWhereClause with buildMonthSelectQuery, so the count matches the rows that
	 * select returns.
	 */
	public static Integer countByMonthFilter(Date dt, Cabinet cab, boolean isopen) {
		long val = 0;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(disp) "; 
		buffHq += buildMonthWhereClause(dt, cab, isopen);
		
		val = (long)ss.createQuery(buffHq).uniqueResult();
		tr.commit();
		
		return (int) val;
	}
	
	public static String buildMonthSelectQuery(Date dt, Cabinet cab, boolean isopen) {
		String buffer = "";
		String disptype = (isopen ? "DispForTable" : "DispCloseForTable");
		
		buffer += "select new casehistory.entity.forTable."	+ disptype + "(disp) ";
		buffer += buildMonthWhereClause(dt, cab, isopen);
		
		return buffer;
	}
	
	/**
	 * Applies the same conditions as countByNextAppearMonth, in a form that can also be used for a
	 * projection.
	 */
	public static String buildMonthWhereClause(Date dt, Cabinet cab, boolean isopen) {
		String buffer = "from Dispensary as disp where (disp.deleted is null or disp.deleted = false) ";
		if (isopen) {
			buffer += "and disp.dateRelieve is null ";
		} else {
			buffer += "and disp.dateRelieve is not null ";
		}
		
		if (cab != null)
			buffer += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		if (dt != null) {
			Calendar calDt = Calendar.getInstance();
			calDt.setTime(dt);
			String nmonth = Integer.toString(1 + calDt.get(Calendar.MONTH));
			buffer += " and month(disp.dateNextAppear) = " + nmonth;
		}
		return buffer;
	}
	
	/**
	 * Counts the person's open records through the same clause that buildOpenForPersonQuery
	 * projects.
	 */
	public static Integer countOpenForPerson(Person prs, Cabinet cab) {
		long val = 0;
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select count(disp) "; 
		buffHq += buildPersonWhereClause(prs, cab);
		
		val = (long)ss.createQuery(buffHq).uniqueResult();
		tr.commit();
		
		return (int) val;
	}
	
	public static String buildOpenForPersonQuery(Person prs, Cabinet cab) {
		String buffer = new String();
		String disptype = "DispOpenForTable";
		
		buffer += "select new casehistory.entity.forTable."	+ disptype + "(disp) ";
		
		buffer += buildPersonWhereClause(prs, cab);
		
		return buffer;
	}
	
	/**
	 * prs must not be null because its id is read directly. The clause keeps only open records of
	 * that person.
	 */
	public static String buildPersonWhereClause(Person prs, Cabinet cab) {
		String buffer = "from Dispensary as disp where (disp.deleted is null or disp.deleted = false) and disp.dateRelieve is null "
				+ "and disp.person.id="
				+ prs.getId()
				+ " ";
		
		if (cab != null)
			buffer += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
			
		return buffer;
	}
	
	/**
	 * Has the same conditions as buildPersonWhereClause but projects into DispForTable instead of
	 * DispOpenForTable. It returns the list as Hibernate builds it.
	 */
	public static List listOpenForPerson(Person person, Cabinet cab) {
		Session ss = HibernateUtil.openSession();
		Transaction tr = ss.beginTransaction();
		
		String buffHq = "select new casehistory.entity.forTable.DispForTable(disp) from Dispensary as disp where disp.dateRelieve is null and (disp.deleted is null or disp.deleted = false) and disp.person.id = " + Integer.toString(person.getId()) + " ";
		
		if (cab != null)
			buffHq += "and disp.cabinet.id = " + Integer.toString(cab.getId()) + " ";
		
		List list = ss.createQuery(buffHq).list();
		tr.commit();
		
		return list;
	}
}
