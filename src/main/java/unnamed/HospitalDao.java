/*
 * Static Hibernate data access for the case-history application. Each method that reaches the
 * database opens a session through HibernateUtil.openSession, runs its query, save or delete
 * inside a transaction, commits, and returns entities, counts or plain lists. Many lookups come in
 * pairs: a count method runs a shared where-clause builder, and a query method returns the same
 * clause as an HQL string with a select-new projection for a table, so a count and its rows select
 * the same set. Filters are mostly written straight into the HQL text, with text values passed
 * through escapeQuotes and ids written as number literals; a few lookups bind positional
 * parameters instead. Appearances and case records are deleted by setting a flag, and
 * deleteAppearance and deleteSheduleAppear first unlink schedule slots and appearances from each
 * other.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.BlankPanel;
import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;
import casehistory.entity.Examination;
import casehistory.entity.Location;
import casehistory.entity.Note;
import casehistory.entity.Person;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.StringDataHospital;
import casehistory.entity.UserOptions;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;
import casehistory.entity.wards.Insurance;
import casehistory.utilities.HibernateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleTwo;

/**
 * Has no fields and only static methods. The state it depends on comes from HibernateUtil's
 * session, LoginSession's logged-in doctor and the PatientFilter singleton.
 */
public class HospitalDao {
    
    /**
     * None of the methods below close the session they open, so ending it is left to callers
     * through this delegate.
     */
    public static void closeSession() {
        HibernateUtil.closeSession();
    }    
    
    /**
     * Looks up a Location by entityKey with a bound parameter. It takes the first row of the list,
     * or returns null when none matches, so extra matches are ignored instead of raising the error
     * uniqueResult would.
     */
    public static Location findLocationByKey(String key) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	List list = session.createQuery("select loc from Location as loc where loc.entityKey = ?")
                .setString(0, key).list();
        transaction.commit();
        if(list.isEmpty()) {
            return null;
        }
        return (Location) list.get(0);
    }
    
    /**
     * Counts non-deleted appearances on the calendar day of date. The count can be narrowed to one
     * doctor, an age band of the case, typeAppear values 0 to 3, and appearPlace 1. Year, month
     * and day are compared as separate parts, so the time stored in dateAppear has no effect.
     */
    public static Integer countDailyAppearances(Date date, int ageRange,
            boolean searchTypeAppear, boolean searchVillage, Doctor doctorSearch) {
        // ScheduleTimes.toCalendar supplies the calendar whose year, month and day fields are
        // spliced into the query text below.
        GregorianCalendar calendar = ScheduleTimes.toCalendar(date);
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	// Calendar.MONTH counts from zero while HQL month() counts from one, hence the +1: the third
	// month has Calendar.MONTH 2 and is written as 3.
	String query = "select count(appear) from Appearance as appear where " +
                "year(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.YEAR))+" " +
                "and month(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.MONTH)+1)+" " +
                "and day(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.DAY_OF_MONTH))+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        // A null doctor counts across all doctors; otherwise the doctor's id is appended as a
        // number literal.
        if(doctorSearch != null) {
            query += " and appear.doctor.id = "+Integer.toString(doctorSearch.getId())+" ";
        }
        // the case age is stored in days
        switch(ageRange) {
            // Bands are in days via yearsToDays. Range 2 gives age < 5478 (15 × 365.25 = 5478.75,
            // truncated), range 3 gives between 5478 and 6209, range 4 gives age > 21915, and
            // range 5 gives between 0 and 365. Any other value, such as 1, adds no age condition.
            case 2:
                query += "and appear.caseDisease.age < "+Integer.toString(yearsToDays(15));
                break;
            case 3:
                query += "and appear.caseDisease.age between "+Integer.toString(yearsToDays(15))+" and "+Integer.toString(yearsToDays(17));
                break;
            case 4:
                query += "and appear.caseDisease.age > "+Integer.toString(yearsToDays(60));
                break;
            case 5:
                query += "and appear.caseDisease.age between "+Integer.toString(yearsToDays(0))+" and "+Integer.toString(yearsToDays(1));  
                break;
        }
        // Keeps only cases whose typeAppear is 0, 1, 2 or 3; a case with any other value, or null,
        // is left out.
        if(searchTypeAppear) {
            query += " and (appear.caseDisease.typeAppear = 0 or appear.caseDisease.typeAppear = 1 or appear.caseDisease.typeAppear = 2 or appear.caseDisease.typeAppear = 3) ";
        }
        // Keeps only appearances whose appearPlace equals 1.
        if(searchVillage) {
            query += " and appear.appearPlace = 1 ";
        }
	// count() yields a Long, which intValue narrows to the Integer returned to callers.
	Long numberAppear = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return numberAppear.intValue();
    }  
    
    /**
     * Uses the same day matching as countDailyAppearances, limited to patients whose town is set
     * and equals 1, optionally for one doctor. There is no age or type filtering here.
     */
    public static Integer countCityAppearancesByDay(Date date, Doctor doctorSearch) {
        GregorianCalendar calendar = ScheduleTimes.toCalendar(date);
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	// The town test requires a non-null value equal to 1, so persons with no town recorded are not
	// counted.
	String query = "select count(appear) from Appearance as appear where " +
                "year(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.YEAR))+" " +
                "and month(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.MONTH)+1)+" " +
                "and day(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.DAY_OF_MONTH))+" " +
                "and (appear.deleted is null or appear.deleted = false) " +
                "and (appear.caseDisease.person.town is not null and appear.caseDisease.person.town = 1)";
        if(doctorSearch != null) {
            query += " and appear.doctor.id = "+Integer.toString(doctorSearch.getId())+" ";
        }
	Long numberAppear = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return numberAppear.intValue();
    }   
    
    /**
     * Counts the day's non-deleted appearances whose case has the given payment value, optionally
     * for one doctor. paymentType is written in as an integer literal, so a value no case carries
     * simply yields 0.
     */
    public static Integer countAppearancesByPayment(Date date, Doctor doctorSearch, int paymentType) {
        GregorianCalendar calendar = ScheduleTimes.toCalendar(date);
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(appear) from Appearance as appear where " +
                "year(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.YEAR))+" " +
                "and month(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.MONTH)+1)+" " +
                "and day(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.DAY_OF_MONTH))+" " +
                "and appear.caseDisease.payment = "+Integer.toString(paymentType)+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        if(doctorSearch != null) {
            query += " and appear.doctor.id = "+Integer.toString(doctorSearch.getId())+" ";
        }
	Long numberAppear = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return numberAppear.intValue();
    }
    
    /**
     * Converts whole years to days using the 365.25-day average year and truncates the product: 1
     * gives 365, 15 gives 5478, 17 gives 6209 and 60 gives 21915.
     */
    private static Integer yearsToDays(int year) {
        return (int) (year*365.25); 
    }  
    
    /**
     * Returns the SheduleAppear rows dated on the calendar day of findDate. It covers all cabinets
     * when cabinetFind is null, and only that cabinet's rows otherwise.
     */
    public static List findSheduleAppearsByDay(Date findDate, Cabinet cabinetFind) {
        GregorianCalendar calendar = ScheduleTimes.toCalendar(findDate);
        // Starts as an empty list so that a failed query hands back an empty list instead of null.
        List list = new ArrayList<SheduleAppear>();
        
        Session session = HibernateUtil.openSession();
        try{            
            Transaction transaction = session.beginTransaction();
            String query = "select appear from SheduleAppear as appear where " +
                "year(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.YEAR))+" " +
                "and month(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.MONTH)+1)+" " +
                "and day(appear.dateAppear) = "+Integer.toString(calendar.get(Calendar.DAY_OF_MONTH))+" ";
            if(cabinetFind != null) {
                query += "and appear.cabinet.id = "+Integer.toString(cabinetFind.getId())+" ";
            }
            list = session.createQuery(query).list();
            transaction.commit();    
        } catch(Exception e) {
            // On failure, the stack trace is printed and the exception message is passed to
            // DuplicateRowError.clearDuplicateAppearance. The exception is not rethrown, so the
            // caller receives the list as it stood.
            e.printStackTrace();
            new DuplicateRowError(e.getMessage()).clearDuplicateAppearance();
        }
        return list;
    }
    
    /**
     * Returns the first Shedule the query yields, from all schedules when cabinet is null. The
     * query has no order by, so "first" is whichever row the database returns first. Returns null
     * when nothing matches or the query fails, since the list then stays empty.
     */
    public static Shedule findFirstShedule(Cabinet cabinet) {
        List list = new ArrayList<Shedule>();
        
        Session session = HibernateUtil.openSession();
        try{            
            Transaction transaction = session.beginTransaction();
            String query = "select shedule from Shedule as shedule ";
            // The cabinet condition also supplies the where keyword, so without a cabinet the
            // query has no where clause at all.
            if(cabinet != null) {
                query += "where shedule.cabinet.id="+Integer.toString(cabinet.getId());
            }
            list = session.createQuery(query).list();
            transaction.commit();    
        } catch(Exception e) {
            e.printStackTrace();
            new DuplicateRowError(e.getMessage()).clearDuplicateAppearance();
        }
        if(list.isEmpty()) {
            return null;
        }
        return (Shedule) list.get(0);
    }    
    
    /**
     * Writes the location with saveOrUpdate inside its own committed transaction. The other save
     * methods in this class follow the same open, begin, saveOrUpdate, commit sequence for their
     * own entity types.
     */
    public static void saveLocation(Location location) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( location );
        tx.commit();
    }  
    
    public static void saveUserOptions(UserOptions options) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( options );
        tx.commit();
    }    
    
    public static void saveInsurance(Insurance insurance) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( insurance );
        tx.commit();
    }
    
    public static void saveAppearance(Appearance appearance) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( appearance );
        tx.commit();
    }

    public static void saveDispensary(Dispensary dispensary) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( dispensary );
        tx.commit();
    }

    /**
     * Removes the dispensary row outright, unlike appearances and case records, which are only
     * flagged as deleted.
     */
    public static void deleteDispensary(Dispensary dispensary) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.delete( dispensary );
        tx.commit();
    }

    /**
     * Deletes by flag: the row stays. Because the save goes through saveCaseDisease, the changer
     * id, change date and age are stamped as on any other save.
     */
    public static void deleteCaseDisease(CaseDisease caseDisease) {
        caseDisease.setDeleted(true);
        saveCaseDisease(caseDisease);
    }

    /**
     * Flags an appearance as deleted after detaching it from the slot it was booked from and from
     * the slot booked next from it. Each slot change runs in its own transaction before the
     * appearance itself is saved.
     */
    public static void deleteAppearance(Appearance appear) {        
        if(appear.getSheduleAppearNext()!= null) {
            SheduleAppear shedAppearNext = appear.getSheduleAppearNext();
            // A slot flagged cito is removed entirely through deleteSheduleAppear. An ordinary
            // slot is kept, but its link back to this appearance and its person are cleared, so it
            // no longer points at this appearance or patient.
            if(shedAppearNext.getCito()){
                deleteSheduleAppear(shedAppearNext);
            }
            else {
                shedAppearNext.setAppearFrom(null);
                shedAppearNext.setPerson(null);
                saveSheduleAppear(shedAppearNext);
            }     
        }
        // The slot this appearance came from loses its forward link to the appearance and is
        // saved.
        if(appear.getSheduleAppearFrom() != null) {
            appear.getSheduleAppearFrom().setAppearTo(null);
            saveSheduleAppear(appear.getSheduleAppearFrom());
        }
        // Both links on the appearance are cleared before the final save, so the flagged row does
        // not refer to slots that were just freed or deleted.
        appear.setSheduleAppearFrom(null);
        appear.setSheduleAppearNext(null);        
        appear.setDeleted(true);
        saveAppearance(appear);
    }    
    
    /**
     * Persists a Shedule with the same open, begin, saveOrUpdate, commit sequence as the other
     * save methods.
     */
    public static void saveShedule(Shedule shedule) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( shedule );
        tx.commit();
    }

    /**
     * Deletes a schedule slot outright after clearing the appearances that point to it. A
     * back-link on a linked appearance is cleared only when it still refers to this slot by id, so
     * an appearance already linked to a different slot keeps that link.
     */
    public static void deleteSheduleAppear(SheduleAppear shedAppear) {
        if(shedAppear.getAppearFrom() != null) {
            if(shedAppear.getAppearFrom().getSheduleAppearNext().getId().equals(shedAppear.getId())) {
                shedAppear.getAppearFrom().setSheduleAppearNext(null);
                saveAppearance(shedAppear.getAppearFrom());
            }
        }
        if(shedAppear.getAppearTo() != null) {
            if(shedAppear.getAppearTo().getSheduleAppearFrom().getId().equals(shedAppear.getId())) {
                shedAppear.getAppearTo().setSheduleAppearFrom(null);
                saveAppearance(shedAppear.getAppearTo());
            }
        }
        // The slot is deleted only after the linked appearances have been saved without references
        // to it.
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.delete( shedAppear );
        tx.commit();       
    } 

    /**
     * deleteAppearance uses this save when it frees an ordinary slot or clears a slot's forward
     * link.
     */
    public static void saveSheduleAppear(SheduleAppear shedAppear) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( shedAppear );
        tx.commit();       
    }    
    
    public static void saveStringData(StringDataHospital data) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( data );
        tx.commit();
    }    

    public static void saveDoctor(Doctor doctor) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( doctor );
        tx.commit();        
    }
    
    public static void saveNote(Note note) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( note );
        tx.commit();        
    }    
    
    public static void saveBlankPanel(BlankPanel blank) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( blank );
        tx.commit();        
    }    
    
    public static void saveCabinet(Cabinet cabinet) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( cabinet );
        tx.commit();        
    }    
    
    public static void saveExamination(Examination exam) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( exam );
        tx.commit();        
    }    
    
    public static void saveCaseDisease(CaseDisease caseDisease) {
        // Stamps the logged-in doctor's id from LoginSession and the current time on every save,
        // so both record the last writer.
        caseDisease.setDoctorChangerId(LoginSession.getInstance().getDoctorId());
        caseDisease.setDateLastChange(new Date());
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();

        // When dateEnter is set, age is recomputed through CaseHistoryUtil.daysBetween from
        // dateEnter and the person's birth date, and stored in days; this branch needs a person on
        // the case. Without dateEnter, the stored age is kept as it was.
        if(caseDisease.getDateEnter() != null) {
            caseDisease.setAge(CaseHistoryUtil.daysBetween(caseDisease.getDateEnter(),caseDisease.getPerson().getDateBirth()));
        }
        session.saveOrUpdate( caseDisease );
        tx.commit();        
    }
    
    public static void savePerson(Person person) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate( person );
        tx.commit();        
    }
    
    /**
     * Returns, without running it, the HQL that lists non-deleted persons as PersonForTable rows
     * sorted by surname; countPersons counts the same set.
     */
    public static String personListQuery() {
        String query =  "select new casehistory.entity.forTable.PersonForTable(person) ";
        query += "from Person as person ";
        query += "where person.deleted is null or person.deleted = false ";
        query += "order by person.surname ";        
        return query;
    }
    
    /**
     * Counts non-deleted persons; the Long from count() is cast to int.
     */
    public static Integer countPersons() {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(person) from Person as person where person.deleted is null or person.deleted = false ";
	long numberCases = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return (int) numberCases;
    }   
    
    /**
     * Builds the list query from buildPersonWhereClause plus a surname ordering.
     * countPersonsBySearch uses the same clause, so totals match the listed rows.
     */
    public static String personSearchQuery(String find) {
        String query =  "select new casehistory.entity.forTable.PersonForTable(person) ";
        query += buildPersonWhereClause(find)+" ";
        query += "order by person.surname ";
        return query;
    }
    
    /**
     * Same clause as personSearchQuery, so for one search string the count and the list agree.
     */
    public static Integer countPersonsBySearch(String find) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(person) ";
        query += buildPersonWhereClause(find);        
	long numberCases = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return (int) numberCases;
    }
    
    /**
     * Turns a free-text person search into an HQL from/where clause. Each text piece is
     * quote-escaped and used as a prefix pattern against a lower()-ed column.
     */
    private static String buildPersonWhereClause(String findPerson) {
        String queryFind = "from Person as person where ";
        // Lowercasing the input matches the lower() applied to the columns, which makes every name
        // comparison case-insensitive. find must not be null, because toLowerCase is called on it.
        findPerson = findPerson.toLowerCase();   
        // Birth dates parsed from the search are written back as yyyy-MM-dd for comparison with
        // dateBirth.
        SimpleDateFormat hibernate_format = new SimpleDateFormat("yyyy-MM-dd");
        
        // First form: eleven characters, no space, and characters 4 to 11 all digits, read as
        // three initials followed by an eight-digit ddMMyyyy birth date. The length test comes
        // before substring(3, 11), so shorter strings never reach that call. For example, abc
        // followed by eight digits gives surname like 'a%', name like 'b%', patronymic like 'c%'
        // and an exact birth date.
        if((findPerson.contains(" ") == false)&&(findPerson.length() == 11)&&(SUtil.isDigit(findPerson.substring(3, 11)))) {
            queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, 1))+"%' and ";
            queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(1, 2))+"%' and ";
            queryFind += "lower(person.patronymic) like '"+escapeQuotes(findPerson.substring(2, 3))+"%' and ";
            // parseBirthDate turns the eight digits into a Date, which is then reformatted as
            // yyyy-MM-dd.
            queryFind += "person.dateBirth = '"+hibernate_format.format(parseBirthDate(findPerson.substring(3, 11)))+"' and ";
        }
        else {
            // Second form: text before the first space is a surname prefix and everything after it
            // is a name prefix. "ab cd" gives surname like 'ab%' and name like 'cd%'; any later
            // spaces stay part of the name prefix.
            if(findPerson.contains(" ")) {
                int index_space = findPerson.indexOf(" ");
                queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, index_space))+"%' and ";
                queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(index_space+1, findPerson.length()))+"%' and ";
            }
            else {
                // Third form: two letters match either a surname starting with both letters, or a
                // surname and name starting with one letter each. "ab" matches surname 'ab%', or
                // surname 'a%' together with name 'b%'.
                if(findPerson.length() == 2) {
                    queryFind += "((lower(person.surname) like '"+escapeQuotes(findPerson)+"%') or (";
                    queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, 1))+"%' and ";
                    queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(1, 2))+"%')) and ";    
                }
                else if(findPerson.length() == 3) {
                    // Three letters work the same way, with a third initial for the patronymic:
                    // "abc" matches surname 'abc%', or the initials a, b and c.
                    queryFind += "((lower(person.surname) like '"+escapeQuotes(findPerson)+"%') or (";
                    queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, 1))+"%' and ";
                    queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(1, 2))+"%' and ";
                    queryFind += "lower(person.patronymic) like '"+escapeQuotes(findPerson.substring(2, 3))+"%')) and ";    
                }
                else {
                    // Any other length, including the empty string, is a plain surname prefix. An
                    // empty search becomes like '%' and matches every non-null surname.
                    queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson)+"%' and ";
                }
            }
        }
        
        // Every branch above ends with "and ", which this deleted-flag condition closes.
        queryFind += "(person.deleted is null or person.deleted = false) ";
        return queryFind;
    } 
	
    /**
     * Same as personSearchQuery, but built from buildPersonWhereClauseWithCard, which also accepts
     * card numbers.
     */
    public static String personSearchQueryWithCard(String find) {
        String query =  "select new casehistory.entity.forTable.PersonForTable(person) ";
        query += buildPersonWhereClauseWithCard(find)+" ";
        query += "order by person.surname ";
        return query;
    }
    
    /**
     * Shares its clause with personSearchQueryWithCard, so the count and the list agree for a
     * given search.
     */
    public static Integer countPersonsWithCard(String find) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(person) ";
        query += buildPersonWhereClauseWithCard(find);        
	long numberCases = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return (int) numberCases;
    }    
	
    /**
     * Variant of buildPersonWhereClause that adds a card-number search. The initials-plus-date
     * form is tested first, so an eleven-character all-digit string such as 12345678901 is read as
     * initials and a birth date, not as a card number.
     */
    private static String buildPersonWhereClauseWithCard(String findPerson) {
        String queryFind = "from Person as person where ";
        findPerson = findPerson.toLowerCase();   
        SimpleDateFormat hibernate_format = new SimpleDateFormat("yyyy-MM-dd");
        
        if((findPerson.contains(" ") == false)&&(findPerson.length() == 11)&&(SUtil.isDigit(findPerson.substring(3, 11)))) {
            queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, 1))+"%' and ";
            queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(1, 2))+"%' and ";
            queryFind += "lower(person.patronymic) like '"+escapeQuotes(findPerson.substring(2, 3))+"%' and ";
            queryFind += "person.dateBirth = '"+hibernate_format.format(parseBirthDate(findPerson.substring(3, 11)))+"' and ";
        }
        else {
		// A string starting with a digit is otherwise taken as a card-number prefix: 123 gives
		// numberCard like '123%'. The isEmpty guard keeps substring(0, 1) from throwing on an
		// empty search, which instead falls through to the surname prefix and matches all
		// surnames.
		if(!findPerson.isEmpty() && SUtil.isDigit(findPerson.substring(0, 1))) {//cardNumber
		    queryFind += "person.numberCard like '"+escapeQuotes(findPerson)+"%' and ";
		}
		else {
		    if(findPerson.contains(" ")) {
			int index_space = findPerson.indexOf(" ");
			queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, index_space))+"%' and ";
			queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(index_space+1, findPerson.length()))+"%' and ";
		    }
		    else {
			if(findPerson.length() == 2) {
			    queryFind += "((lower(person.surname) like '"+escapeQuotes(findPerson)+"%') or (";
			    queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, 1))+"%' and ";
			    queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(1, 2))+"%')) and ";    
			}
			else if(findPerson.length() == 3) {
			    queryFind += "((lower(person.surname) like '"+escapeQuotes(findPerson)+"%') or (";
			    queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson.substring(0, 1))+"%' and ";
			    queryFind += "lower(person.name) like '"+escapeQuotes(findPerson.substring(1, 2))+"%' and ";
			    queryFind += "lower(person.patronymic) like '"+escapeQuotes(findPerson.substring(2, 3))+"%')) and ";    
			}
			else {
			    queryFind += "lower(person.surname) like '"+escapeQuotes(findPerson)+"%' and ";
			}
		    }
		}
        }
        
        queryFind += "(person.deleted is null or person.deleted = false) ";
        return queryFind;
    }   
    
    /**
     * Rearranges eight digits in ddMMyyyy order into dd.MM.yyyy and hands that to
     * SUtil.getStringDate. The input needs at least eight characters, or substring throws.
     */
    private static Date parseBirthDate(String birthDate) {
        return SUtil.getStringDate(birthDate.substring(0, 2)+"."+
                        birthDate.substring(2, 4)+"."+birthDate.substring(4, 8));
    }

    // doubles single quotes so the value stays inside an HQL string literal
    private static String escapeQuotes(String value) {
        // A null value is passed back unchanged; otherwise o'b becomes o''b.
        if(value == null) {
            return null;
        }
        return value.replace("'", "''");
    }
	
    /**
     * Finds the UserOptions row for key and doctorCode, or the row with no doctor when doctorCode
     * is null. The separate is null branch is needed because "= ?" bound to null matches no row in
     * SQL. uniqueResult returns null when nothing matches and throws when more than one row does.
     */
    public static UserOptions findUserOption(Integer doctorCode, String key) {
        UserOptions options = null;
        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String query = "select userOptions from UserOptions as userOptions where userOptions.key = ? ";
        if(doctorCode != null)
            query += "and userOptions.doctorCode = ?";
        else
            query += "and userOptions.doctorCode is null";
        // Binding mirrors the query text: position 1 exists only in the doctorCode branch, so it
        // is bound only there.
        if(doctorCode != null)
            options = (UserOptions) session.createQuery(query).setString(0, key).setInteger(1, doctorCode).uniqueResult();
        else
            options = (UserOptions) session.createQuery(query).setString(0, key).uniqueResult();
        
        transaction.commit();        
        return options;
    }   
	
    /**
     * Same lookup as findUserOption, but it selects only the value and turns a missing row or null
     * value into the empty string, so callers never receive null.
     */
    public static String findUserOptionValue(Integer doctorCode, String key) {
        String value = null;
        String valueFind = "";
        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String query = "select userOptions.value from UserOptions as userOptions where userOptions.key = ? ";
        if(doctorCode != null)
            query += "and userOptions.doctorCode = ?";
        else
            query += "and userOptions.doctorCode is null";
        if(doctorCode != null)
            value = (String) session.createQuery(query).setString(0, key).setInteger(1, doctorCode).uniqueResult();
        else
            value = (String) session.createQuery(query).setString(0, key).uniqueResult();
        
        transaction.commit();  
        if(value == null) {
            return valueFind;
        }
        return value;
    }    
    
    /**
     * Returns the StringDataHospital for key, or null when there is none; more than one row with
     * that key makes uniqueResult throw.
     */
    public static StringDataHospital findStringData(String key) {
        StringDataHospital string = null;
        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	string = (StringDataHospital) session.createQuery("select hospital from StringDataHospital as hospital where hospital.key = ?")
                .setString(0, key).uniqueResult();   
        transaction.commit();        
        return string;
    }
    
    /**
     * Returns the stored value for key, or the caller's valueFind when there is no row or the
     * value is null.
     */
    public static String findStringValue(String key, String valueFind) {
        String value = null;
        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        value = (String) session.createQuery("select hospital.value from StringDataHospital as hospital where hospital.key = ?")
                .setString(0, key).uniqueResult();    
        transaction.commit();  
        if(value == null) {
            return valueFind;
        }
        return value;
    }    
    
    /**
     * Counts notes of noteType on non-deleted appearances whose case kodDiagnosisClin starts with
     * kodDiagnosis. upper() is applied to the whole pattern, so j1 searches for J1%.
     */
    public static Integer countNotesByDiagnosis(Integer noteType, String kodDiagnosis) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(note) from Appearance as appear left join appear.listNotes as note " +
                "where note.noteType = "+noteType+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        query += "and appear.caseDisease.kodDiagnosisClin like upper('"+escapeQuotes(kodDiagnosis)+"%') ";
	long numberNotes = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return (int) numberNotes;
    }
    
    /**
     * List form of countNotesByDiagnosis with the same where clause. Each note is projected into
     * NoteForTableSearch, together with appearType written as an integer literal.
     */
    public static String notesByDiagnosisQuery(Integer noteType, String kodDiagnosis, int appearType) {
        String query = "select new casehistory.entity.forTable.NoteForTableSearch(note, "+Integer.toString(appearType)+") from Appearance as appear left join appear.listNotes as note " +
                "where note.noteType = "+noteType+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        query += "and appear.caseDisease.kodDiagnosisClin like upper('"+escapeQuotes(kodDiagnosis)+"%') ";
        return query;
    }

	/**
	 * Counts notes of noteType on non-deleted appearances of one person's cases; person must not
	 * be null, because its id is read.
	 */
	public static Integer countNotesByPerson(Integer noteType, Person person) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(note) from Appearance as appear left join appear.listNotes as note " +
                "where note.noteType = "+noteType+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        query += "and appear.caseDisease.person.id="+Integer.toString(person.getId());
	long numberNotes = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return (int) numberNotes;
    }
    
    /**
     * List form of countNotesByPerson with the same conditions, projected into NoteForTableSearch
     * with appearType.
     */
    public static String notesByPersonQuery(Integer noteType, Person person, int appearType) {
        String query = "select new casehistory.entity.forTable.NoteForTableSearch(note, "+Integer.toString(appearType)+") from Appearance as appear left join appear.listNotes as note " +
                "where note.noteType = "+noteType+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        query += "and appear.caseDisease.person.id="+Integer.toString(person.getId());
        return query;
    }
    
    /**
     * Filters on the doctor of the case, not the doctor of the appearance, combined with the
     * diagnosis prefix; notesByDoctorQuery lists the same rows.
     */
    public static Integer countNotesByDoctor(Integer noteType, String kodDiagnosis, Doctor doctor) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	String query = "select count(note) from Appearance as appear left join appear.listNotes as note " +
                "where note.noteType = "+noteType+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        query += "and appear.caseDisease.doctor.id="+doctor.getId()+" ";
        query += "and appear.caseDisease.kodDiagnosisClin like upper('"+escapeQuotes(kodDiagnosis)+"%') ";
	long numberNotes = (Long) session.createQuery(query).uniqueResult();
        transaction.commit();        
	return (int) numberNotes;
    }
    
    /**
     * Same where clause as countNotesByDoctor, so the count and the listed notes agree.
     */
    public static String notesByDoctorQuery(Integer noteType, String kodDiagnosis, Doctor doctor, int appearType) {
        String query = "select new casehistory.entity.forTable.NoteForTableSearch(note, "+Integer.toString(appearType)+") from Appearance as appear left join appear.listNotes as note " +
                "where note.noteType = "+noteType+" " +
                "and (appear.deleted is null or appear.deleted = false) ";
        query += "and appear.caseDisease.doctor.id="+doctor.getId()+" ";
        query += "and appear.caseDisease.kodDiagnosisClin like upper('"+escapeQuotes(kodDiagnosis)+"%') ";
        return query;
    }

    /**
     * Loads a Note by primary key with session.get, which returns null for an unknown id. The
     * other find-by-id methods below use the same pattern for their own entities.
     */
    public static Note findNote(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        Note note = (Note) session.get(Note.class, id);
        transaction.commit();
        return note;
    }
    
    public static Appearance findAppearance(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        Appearance appear;
        appear = (Appearance) session.get(Appearance.class, id);
        transaction.commit();        
        return appear;
    }   
    
    public static SheduleAppear findSheduleAppear(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        SheduleAppear sheduleAppear;
        sheduleAppear = (SheduleAppear) session.get(SheduleAppear.class, id);
        transaction.commit();        
        return sheduleAppear;
    }  
    
    public static Cabinet findCabinet(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        Cabinet cabinet = (Cabinet) session.get(Cabinet.class, id);

        transaction.commit();        
        return cabinet;
    }    
    
    /**
     * Returns null for a null or empty name without opening a session. Otherwise it returns the
     * first cabinet with exactly that name, or null.
     */
    public static Cabinet findCabinetByName(String cabinetName) {
        if((cabinetName == null)||(cabinetName.isEmpty())){
            return null;
        }
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	List list = session.createQuery("select cabinet from Cabinet as cabinet where cabinet.cabinetName = ? ")
                .setString(0, cabinetName).list();
        transaction.commit();        
        if(list.isEmpty())
            return null;
        else
            return (Cabinet) list.get(0);
    }    
    
    /**
     * Removes the note row outright, as deleteCabinet below does for cabinets.
     */
    public static void deleteNote(Note note) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.delete( note );
        tx.commit();        
    } 

    public static void deleteCabinet(Cabinet cabinet) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.delete( cabinet );
        tx.commit();        
    }     
    
    public static Person findPerson(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        Person person;
        person = (Person) session.get(Person.class, id);
        transaction.commit();        
        return person;
    }   
	
    public static CaseDisease findCaseDisease(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        CaseDisease caseDisease;
        caseDisease = (CaseDisease) session.get(CaseDisease.class, id);
        transaction.commit();        
        return caseDisease;
    }    
    
    public static Doctor findDoctor(Integer id) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        Doctor doctor;
        doctor = (Doctor) session.get(Doctor.class, id);
        transaction.commit();        
        return doctor;
    }    
    
    /**
     * Tells whether a person with this surname, name and birth date exists, comparing names
     * case-insensitively. Deleted persons are included, and more than one match makes uniqueResult
     * throw.
     */
    public static Boolean personExists(String surname, String name, Date birth) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
	// Only the id is selected; a null result means no match.
	Integer findId = (Integer) session.createQuery("select person.id from Person as person where "
                + "lower(person.surname)=lower(?) and lower(person.name)=lower(?) and person.dateBirth=?")
                .setString(0,surname)
                .setString(1,name)
                .setDate(2,birth).uniqueResult();        
        transaction.commit();        
	if(findId == null)
            return false;
        else
            return true;        
    }
    
    /**
     * Tells whether a non-deleted person other than person already holds cardNumber. Passing the
     * person being edited excludes its own id, so saving it again with an unchanged card is not a
     * clash; null checks against everyone.
     */
    public static Boolean cardNumberExists(String cardNumber, Person person) {
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select person from Person as person where person.numberCard=? "
                + "and (person.deleted is null or person.deleted = false) ";
        if(person != null) {
            queryString += "and person.id<>"+person.getId()+" ";
        }
	List listFind = session.createQuery(queryString).setString(0, cardNumber).list();        
        transaction.commit();        
        if(listFind.isEmpty())
            return false;
        else
            return true;        
    }
    
    /**
     * Loads the single person matching surname and name case-insensitively and the birth date
     * exactly, or returns null; deleted persons are not filtered out.
     */
    public static Person findPersonByNameBirth(String surname, String name, Date birth) {
        Person person = null;
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select person from Person as person where lower(person.surname)=lower(?) and lower(person.name)=lower(?) and person.dateBirth=?";
        person = (Person) session.createQuery(queryString).setString(0,surname).setString(1,name).setDate(2,birth).uniqueResult();        
        transaction.commit();        
        return person;
    }    
    
    /**
     * Case-insensitive exact surname match over all doctors, deleted ones included; more than one
     * match throws from uniqueResult.
     */
    public static Doctor findDoctorBySurname(String surname) {  
        Doctor doctor = null;
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select doctor from Doctor as doctor where lower(doctor.surname)=lower(?)";
        doctor = (Doctor) session.createQuery(queryString).setString(0,surname).uniqueResult();
        transaction.commit();        
        return doctor;
    }    
    
    /**
     * Returns every cabinet projected to CabinetForTable; the query sets no order.
     */
    public static List listCabinetsForTable() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        List list = session.createQuery("select new casehistory.entity.forTable.CabinetForTable(cabinet) from Cabinet as cabinet ")
                .list();        
        transaction.commit();        
        return list;        
    } 
	
    /**
     * Returns the names of all cabinets as strings; the query sets no order.
     */
    public static List listCabinetNames() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        List list = session.createQuery("select cabinet.cabinetName from Cabinet as cabinet ")
                .list();        
        transaction.commit();        
        return list;        
    }
	
    /**
     * Tells whether another cabinet already uses cabinetName. Passing the cabinet being edited
     * excludes its own id, so keeping a cabinet's current name is not reported as taken.
     */
    public static boolean cabinetNameExists(String cabinetName, Cabinet cabinet) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString ="select cabinet from Cabinet as cabinet where cabinet.cabinetName=? ";
        if(cabinet != null) { 
            queryString += "and cabinet.id != "+Integer.toString(cabinet.getId())+" ";
        }
        List list = session.createQuery(queryString).setString(0, cabinetName).list();        
        transaction.commit();        
        if(list.isEmpty())
            return false;
        else
            return true;        
    }     

    /**
     * Returns non-deleted doctors whose level equals RoleCatalog.LEVEL_CHIEF_DOCTOR, bound as
     * parameter 0. A cabinet id condition is appended when cabinet is given.
     */
    public static List findDoctorsByCabinet(Cabinet cabinet) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select doctor from Doctor as doctor where "
                + "(doctor.deleted is null or doctor.deleted = false) and doctor.level = ? ";
        if(cabinet != null) {
            queryString += "and cabinet.id="+Integer.toString(cabinet.getId())+" ";
        }        
            List list = session.createQuery(queryString).setInteger(0, RoleCatalog.LEVEL_CHIEF_DOCTOR)
                    .list();        
	transaction.commit();        
	return list;        
    } 	
    
    /**
     * Returns non-deleted doctors except those whose surname is exactly admin, sorted by surname.
     * The comparison is case-sensitive, so other spellings stay in the list.
     */
    public static List listDoctorsNotAdmin() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select doctor from Doctor as doctor where "
                + "(doctor.deleted is null or doctor.deleted = false)"
                + "and doctor.surname!='admin' order by doctor.surname";
        List list = session.createQuery(queryString).list();        
        transaction.commit();        
	return list;        
    }     
    
    /**
     * Returns non-deleted insurances sorted by smoName.
     */
    public static List listInsurances() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select insurance from Insurance as insurance "
                + "where (insurance.deleted is null or insurance.deleted = false) "
                + "order by insurance.smoName ";
        List list = session.createQuery(queryString).list();        
        transaction.commit();        
	return list;        
    }
    
    /**
     * Returns only the smoName values of non-deleted insurances with the given smoType, sorted.
     */
    public static List listInsuranceNamesByType(int smoType) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select insurance.smoName from Insurance as insurance "
                + "where (insurance.deleted is null or insurance.deleted = false) "
                + "and insurance.smoType="+Integer.toString(smoType)+" "
                + "order by insurance.smoName ";
        List list = session.createQuery(queryString).list();        
        transaction.commit();        
	return list;        
    }
    
    /**
     * The name is used as a like pattern: without % or _ it acts as a case-insensitive equality
     * test, and with them it matches as a pattern.
     */
    public static boolean insuranceExists(String name) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select insurance from Insurance as insurance "
                + "where (insurance.deleted is null or insurance.deleted = false) "
                + "and lower (insurance.smoName) like lower(?)";
        List list = session.createQuery(queryString).setString(0, name).list();        
        transaction.commit();        
	if((list == null)||(list.size() < 1))
            return false;
        else 
            return true;
    }

    /**
     * Same case-insensitive like match as insuranceExists, returning the first match or null.
     */
    public static Insurance findInsuranceByName(String name) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select insurance from Insurance as insurance "
                + "where (insurance.deleted is null or insurance.deleted = false) "
                + "and lower (insurance.smoName) like lower(?)";
        List list = session.createQuery(queryString).setString(0, name).list();        
        transaction.commit();        
	if((list == null)||(list.size() < 1))
            return null;
        else 
            return (Insurance) list.get(0);
    }    
    
    /**
     * Returns all non-deleted doctors, sorted by surname.
     */
    public static List listDoctors() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select doctor from Doctor as doctor where "
                + "(doctor.deleted is null or doctor.deleted = false) "
                + "order by doctor.surname ";
        List list = session.createQuery(queryString).list();        
        transaction.commit();        
	return list;        
    }    
    
    /**
     * Counts a person's open, non-deleted cases, optionally narrowed by doctor and cabinet;
     * unclosedCaseDiseasesQuery lists the same set.
     */
    public static Integer countUnclosedCaseDiseases(Person person, Cabinet cabinet, Doctor doctor) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select count(caseDisease) ";
        queryString += unclosedCaseDiseaseWhere(person, cabinet, doctor);
        long numberCases = (Long) session.createQuery(queryString).uniqueResult();
        transaction.commit();        
	return (int) numberCases;        
    }       
    
    /**
     * List form of countUnclosedCaseDiseases, projected into UncloseCaseDiseaseForTable and
     * returned unexecuted.
     */
    public static String unclosedCaseDiseasesQuery(Person person, Cabinet cabinet, Doctor doctor) {
        String query = "select new casehistory.entity.forTable.UncloseCaseDiseaseForTable(caseDisease) ";
        query += unclosedCaseDiseaseWhere(person, cabinet, doctor);
        return query;
    }    
    
    /**
     * A case counts as open when closedCase is null or false. person is required, since its id is
     * written into the clause; doctor and cabinet conditions are added only when non-null.
     */
    public static String unclosedCaseDiseaseWhere(Person person, Cabinet cabinet, Doctor doctor) {
        String queryString = "from CaseDisease as caseDisease where "
                + "(caseDisease.deleted is null or caseDisease.deleted = false) "
                + "and (caseDisease.closedCase is null or caseDisease.closedCase=false) "
                + "and caseDisease.person.id="+person.getId()+" ";
        if(doctor != null)
            queryString += "and caseDisease.doctor.id = "+doctor.getId()+" ";
        if(cabinet != null)
            queryString += "and caseDisease.cabinet.id = "+cabinet.getId()+" ";
        return queryString;
    }    
    
    /**
     * Counts non-deleted appearances on the calendar day of date, optionally for one cabinet name,
     * using the clause from appearWhereByDate; appearForTableQuery lists the same rows.
     */
    public static Integer countAppearancesByCabinetDate(Date date, String cabinetName) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select count(appear) ";
        queryString += appearWhereByDate(date, cabinetName);
        long numberCases = (Long) session.createQuery(queryString).uniqueResult();
        transaction.commit();        
	return (int) numberCases;        
    }         
       
    /**
     * Projects the same appearances as countAppearancesByCabinetDate into AppearForTable rows.
     */
    public static String appearForTableQuery(Date date, String cabinetName) {
        return "select new casehistory.entity.forTable.AppearForTable(appear) "+appearWhereByDate(date, cabinetName);
    }    
    
    public static String appearWhereByDate(Date date, String cabinetName) {
        // Builds the day clause by formatting date in the default locale's medium style and
        // reading fixed positions: day from characters 1 to 2, month from 4 to 5, year from 7 to
        // 10. This needs a format laid out as two-digit day, separator, two-digit month,
        // separator, four-digit year, as in dd.MM.yyyy.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String stringDate = dateFormat.format(date);
        Integer day = Integer.parseInt(stringDate.substring(0, 2)); 
        Integer month = Integer.parseInt(stringDate.substring(3, 5)); 
        Integer year = Integer.parseInt(stringDate.substring(6, 10)); 
	String queryString = "from Appearance as appear where " +
                "(appear.deleted is null or appear.deleted = false) " +
                "and year(appear.dateAppear)="+year+" and month(appear.dateAppear)="+month+" and day(appear.dateAppear)= "+day+" ";
        // A null cabinetName means all cabinets; otherwise the escaped name must match the case's
        // cabinet exactly.
        if(cabinetName != null) {
            queryString += "and appear.caseDisease.cabinet.cabinetName = '"+escapeQuotes(cabinetName)+"' ";
        }
        return queryString;        
    } 
	
    /**
     * Counts a person's non-deleted cases; caseDiseaseCardQuery lists the same cases as
     * CaseDiseaseForCard rows ordered by dateEnter.
     */
    public static Integer countCaseDiseasesForPerson(Person person) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select count(caseDisease) ";
        queryString += caseDiseaseWhereForPerson(person);
        long numberCases = (Long) session.createQuery(queryString).uniqueResult();
        transaction.commit();        
	return (int) numberCases;        
    }        
    
    public static String caseDiseaseCardQuery(Person person) {
        String query = "select new casehistory.entity.forTable.CaseDiseaseForCard(caseDisease) ";
        query += caseDiseaseWhereForPerson(person);
        query += "order by caseDisease.dateEnter ";
        return query;
    }     
    
    /**
     * Shared by the count and card queries, so both see the same cases; person must not be null.
     */
    public static String caseDiseaseWhereForPerson(Person person) {
        return "from CaseDisease as caseDisease where "
                + "(caseDisease.deleted is null or caseDisease.deleted = false) "
                + "and caseDisease.person.id="+person.getId()+" ";
    }    
	
    /**
     * Counts a person's non-deleted closed cases, where closedCase must be set and true;
     * finalDiseaseQuery lists them ordered by dateEnter.
     */
    public static Integer countFinalDiseases(Person person) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select count(caseDisease) ";
        queryString += finalDiseaseWhere(person);
        long numberCases = (Long) session.createQuery(queryString).uniqueResult();
        transaction.commit();        
	return (int) numberCases;        
    }        
    
    public static String finalDiseaseQuery(Person person) {
        String query = "select new casehistory.entity.forTable.FinalDiseaseForTable(caseDisease) ";
        query += finalDiseaseWhere(person);
        query += "order by caseDisease.dateEnter ";
        return query;
    }     
    
    public static String finalDiseaseWhere(Person person) {
        return "from CaseDisease as caseDisease where "
                + "(caseDisease.deleted is null or caseDisease.deleted = false) "
                + "and caseDisease.person.id="+person.getId()+" "
                + "and (caseDisease.closedCase is not null and caseDisease.closedCase=true) ";
    }     
    
    /**
     * Counts the appearances selected by the current PatientFilter, and allAppearancesQuery lists
     * the same ones. Both read the filter when called, so a filter change between the two calls
     * makes them disagree.
     */
    public static Integer countAllAppearances() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select count(appear) ";
        queryString += appearanceFilterWhere();
        long numberAppears = (Long) session.createQuery(queryString).uniqueResult();
        transaction.commit();        
	return (int) numberAppears;        
    }     
    
    public static String allAppearancesQuery() {
        String query = "select new casehistory.entity.forTable.AppearForTable(appear) ";
        query += appearanceFilterWhere();
        return query;
    }    
	
    /**
     * Turns the PatientFilter singleton's fields into a from/where clause over Appearance. Each
     * filter beyond the deleted flag is appended as an "and" condition only when it is set, so an
     * empty filter yields all non-deleted appearances.
     */
    public static String appearanceFilterWhere() {
        // Visit bounds are written with time as yyyy-MM-dd HH:mm:ss, and birth dates as
        // yyyy-MM-dd.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");        
        
        String queryString = "from Appearance as appear ";
        PatientFilter filter = PatientFilter.getInstance();
        
        // The deleted flag switches between deleted rows and live rows, and either branch opens
        // the where clause that later conditions extend.
        if(filter.getDeleted()) {
            queryString += "where (appear.deleted is not null and appear.deleted = true) ";
        } else {
            queryString += "where (appear.deleted is null or appear.deleted = false) ";
        }
        // Surname is a case-insensitive prefix; whitespace-only text is ignored because of the
        // trim check.
        if((filter.getSurname() != null)&&(!filter.getSurname().trim().isEmpty())) {
            queryString += "and lower (appear.caseDisease.person.surname) like lower('"+escapeQuotes(filter.getSurname())+"%') ";
        }
        // The diagnosis text is parsed by IcdCodeFilter into ranges and single codes, which are
        // joined with or inside one bracketed group. The group is added only when the filter's
        // display string is not blank.
        if((filter.getDiagnosisCode() != null)&&(!filter.getDiagnosisCode().trim().isEmpty())) {
            IcdCodeFilter icdFilter = new IcdCodeFilter(filter.getDiagnosisCode());
            String min, max, rangeQuery, codeQuery;
            if(!icdFilter.buildDisplayString().trim().isEmpty()) {
                queryString += " and (";
                // A range keeps appearances whose first three kodDiagnosis characters fall between
                // its bounds, inclusive. Both bounds pass through FormatUtils.insertDashAfterFirst
                // first.
                for(ToupleTwo range : (List<ToupleTwo>) icdFilter.getIcdRanges()) {
                    min = FormatUtils.insertDashAfterFirst((String) range.first);
                    max = FormatUtils.insertDashAfterFirst((String) range.second);
                    rangeQuery = "substring(appear.kodDiagnosis,1,3) between '"+escapeQuotes(min)+"' and '"+escapeQuotes(max)+"' ";
                    queryString += rangeQuery + " or ";
                }
                // A single code must equal kodDiagnosis exactly, after the same
                // insertDashAfterFirst step.
                for(String code : (List<String>) icdFilter.getIcdCodes()) {
                    codeQuery = "appear.kodDiagnosis = '"+escapeQuotes(FormatUtils.insertDashAfterFirst(code)) + "' ";
                    queryString += codeQuery + " or ";
                }
                // Each piece was followed by " or ", so trimming and dropping the last two
                // characters removes the dangling or before the bracket closes, leaving the last
                // condition followed by spaces.
                queryString = queryString.trim();
                if(queryString.endsWith("or")) {
                    queryString = queryString.substring(0, queryString.length()-2);
                }
                
                queryString += ") ";
            }
        }		
		// Card number matches anywhere in the case's numberCard, not only as a prefix.
		if((filter.getCardNumber() != null)&&(!filter.getCardNumber().trim().isEmpty())) {
            queryString += "and appear.caseDisease.numberCard like '%"+escapeQuotes(filter.getCardNumber())+"%' ";
        }
        // Birth-date bounds: both together give an inclusive between, one alone gives >= or <=,
        // and neither adds no condition.
        if((filter.getBirthDateFrom() != null)&&(filter.getBirthDateTo() != null)) {
            queryString += "and appear.caseDisease.person.dateBirth between '"+dateFormat.format(filter.getBirthDateFrom())+"' and '"+dateFormat.format(filter.getBirthDateTo())+"' ";
        } else if((filter.getBirthDateFrom() != null)&&(filter.getBirthDateTo() == null)) {
            queryString += "and appear.caseDisease.person.dateBirth >= '"+dateFormat.format(filter.getBirthDateFrom())+"'";
        } else if((filter.getBirthDateFrom() == null)&&(filter.getBirthDateTo() != null)) {
            queryString += "and appear.caseDisease.person.dateBirth <= '"+dateFormat.format(filter.getBirthDateTo())+"'";
        }
        // Lower visit bounds go through FormatUtils.startOfDay and upper ones through
        // FormatUtils.endOfDay before formatting, combined like the birth-date bounds.
        if((filter.getVisitDateFrom() != null)&&(filter.getVisitDateTo() != null)) {
            queryString += "and appear.dateAppear between '"+dateTimeFormat.format(FormatUtils.startOfDay(filter.getVisitDateFrom()))+"' and '"+dateTimeFormat.format(FormatUtils.endOfDay(filter.getVisitDateTo()))+"' ";
        } else if((filter.getVisitDateFrom() != null)&&(filter.getVisitDateTo() == null)) {
            queryString += "and appear.dateAppear >= '"+dateTimeFormat.format(FormatUtils.startOfDay(filter.getVisitDateFrom()))+"' ";
        } else if((filter.getVisitDateFrom() == null)&&(filter.getVisitDateTo() != null)) {
            queryString += "and appear.dateAppear <= '"+dateTimeFormat.format(FormatUtils.endOfDay(filter.getVisitDateTo()))+"' ";
        }
        // A doctor id of -1, like null, means no doctor restriction.
        if((filter.getDoctorId() != null)&&(filter.getDoctorId().intValue() != -1)) {
            queryString += "and appear.doctor.id = "+filter.getDoctorId()+" ";
        }
        // A cabinet value of "-" means no cabinet restriction; otherwise the escaped name must
        // match exactly.
        if((filter.getCabinet()!= null)&&(!filter.getCabinet().equals("-"))) {
            queryString += "and appear.caseDisease.cabinet.cabinetName = '"+escapeQuotes(filter.getCabinet())+"' ";
        }            
        
        if(queryString.startsWith("and")) {
            String queryStart = queryString.substring(4, queryString.length());
            queryString = " where "+queryStart;
        }        
        
        return queryString;
    } 
	
	/**
	 * Returns the appearances whose sheduleAppearNext has the given id, or null rather than an
	 * empty list when there are none.
	 */
	public static List findAppearancesByNextShedule(String sheduleAppearId) {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select appear from Appearance as appear where "
                    +"appear.sheduleAppearNext.id=?";
	// The id arrives as text and is trimmed and parsed, so a non-numeric string throws
	// NumberFormatException before list() runs.
	List list =  session.createQuery(queryString)
                .setInteger(0, Integer.parseInt(sheduleAppearId.trim())).list();            
        transaction.commit();        
        if(list != null && list.size() >= 1) {
            return list;
        }
        else {
            return null;
        }
    }
	
	/**
	 * Loads the card numbers of all non-deleted persons, sorts them in memory with
	 * NumericStringComparator and returns the first, or null when there are no persons.
	 */
	public static String firstPersonCardNumber() {        
        Session session = HibernateUtil.openSession();
        Transaction transaction = session.beginTransaction();
        String queryString = "select person.numberCard from Person as person where "
                + "(person.deleted is null or person.deleted = false) ";
	List list = session.createQuery(queryString).list();        
        transaction.commit();        
        if(list.isEmpty()) {
            return null;
        }
        // Sorting happens after the commit, over the whole list loaded above.
        Collections.sort(list,new NumericStringComparator());
        return (String) list.get(0);
    }    
}
