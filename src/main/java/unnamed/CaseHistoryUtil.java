/*
 * Static helpers for a Swing case-history client. They turn patient, doctor, document and date
 * values into display strings, mostly Russian words joined by ", " or "<br/>". Several checks
 * compare an entity's doctor or cabinet with the session doctor read from
 * LoginSession.getInstance(). Other helpers push typed text from masked date and time fields into
 * their values, and pick the latest appearance or diagnosis by sorting with
 * AppearanceDateComparator2. unlinkScheduleAppear persists its changes through HospitalDao. Apart
 * from the colour constants, the class keeps no state of its own.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Document;
import casehistory.entity.Person;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.SheduleEvent;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.STimeTextField;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleThree;
import ru.medsoftpro.util.ToupleTwo;

public class CaseHistoryUtil {
    
    /**
     * Shared palette constants; the accent is a mid blue given as RGB, and the light and dark
     * greys are fixed values rather than the Color.GRAY constant.
     */
    public static final Color colorAccent = new Color(0, 121, 219);
    public static final Color colorWhite = Color.WHITE;
    public static final Color colorBackground = Color.WHITE;
    public static final Color colorBlack = Color.BLACK;
    public static final Color colorGray = Color.GRAY;
    public static final Color colorLightGray = new Color(0xE6E6E6);
    public static final Color colorDarkGray = new Color(100, 100, 100);

    public CaseHistoryUtil() {
    }
    
    /**
     * The appearances before and after sa in the chain are detached: each one's link back to sa is
     * cleared and saved. sa itself is only removed from its dispensary's list, and the dispensary
     * is then saved.
     */
    public static void unlinkScheduleAppear(SheduleAppear sa) {
        // Each neighbour is saved right after its back-reference is cleared, so the stored record
        // no longer points at sa; a null neighbour is simply skipped.
        if (sa.getAppearFrom() != null) {
            sa.getAppearFrom().setSheduleAppearNext(null);
            HospitalDao.saveAppearance(sa.getAppearFrom());
        }
        
        if (sa.getAppearTo() != null) {
            sa.getAppearTo().setSheduleAppearFrom(null);
            HospitalDao.saveAppearance(sa.getAppearTo());
        }
        
        if (sa.getDispensary() != null) {
            sa.getDispensary().getListSheduleAppear().remove(sa);
            HospitalDao.saveDispensary(sa.getDispensary());
        }
    }
    
    /**
     * Mass is taken as kilograms and height as centimetres: height squared divided by 10000 gives
     * square metres. The result is rounded to one decimal by scaling by 10, rounding, then
     * dividing by 10. For 70 and 175: 175*175/10000 = 3.0625, 700/3.0625 = 228.57, which rounds to
     * 229 and gives "22.9". A blank field returns "", and text that is not a number makes
     * parseFloat throw.
     */
    public static String calculateBmi(JTextField massField, JTextField rostField) {
        if (massField.getText().trim().isEmpty() || rostField.getText().trim().isEmpty()) {
            return "";
        }
        
        float mass = Float.parseFloat(massField.getText());
        float rost = Float.parseFloat(rostField.getText());
        
        return Float.toString(Math.round(10 * mass / (rost * rost / 10000f)) / 10f);
    }

    /**
     * Builds the next card number from the value HospitalDao supplies: "41" gives "42". A null,
     * empty or non-positive-integer value restarts numbering at "1".
     */
    public static String nextSequenceNumber() {
        String firstPersonCardNumber = HospitalDao.firstPersonCardNumber();
        if (firstPersonCardNumber == null || firstPersonCardNumber.isEmpty() || !SUtil.isPositiveInteger(firstPersonCardNumber)) {
            return "1";
        }
        
        return Integer.toString(Integer.parseInt(firstPersonCardNumber) + 1);
    }
    
    /**
     * Removes every trailing "<br/>", not just one, so "a<br/><br/>" becomes "a"; a null argument
     * throws.
     */
    public static String stripTrailingBr(String string) {
        String str = string;
        while (str.endsWith("<br/>")) {
            str = str.substring(0, str.length() - "<br/>".length());
        }
        
        return str;
    }
    
    /**
     * Uses the nominative month name and appends the year abbreviation "г.", so a date in March of
     * year Y becomes "март Y г."; null gives "".
     */
    public static String formatMonthYear(Date date) {
        if (date == null) return "";
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        
        return getMonthName(calendar.get(Calendar.MONTH)) + ' ' + Integer.toString(calendar.get(Calendar.YEAR)) + " г.";
    }
    
    /**
     * Mobile, home and work numbers are listed in that order, one per "<br/>" line, skipping null
     * or empty ones. Each number adds exactly one "<br/>", so removing the last one leaves
     * separators only between numbers.
     */
    public static String formatPhones(Person person) {
        StringBuilder sb = new StringBuilder();
        if (!isEmptyString(person.getMobTelephon())) sb.append(person.getMobTelephon()).append("<br/>");
        if (!isEmptyString(person.getHoumeTelephon())) sb.append(person.getHoumeTelephon()).append("<br/>");
        if (!isEmptyString(person.getWorkTelephon())) sb.append(person.getWorkTelephon()).append("<br/>");
        String str = sb.toString();
        if (str.endsWith("<br/>")) {
            str = str.substring(0, str.length() - "<br/>".length());
        }
        
        return str;
    }
    
    /**
     * Pads single-digit days with a leading zero, e.g. day 5 gives "05"; null gives "".
     */
    public static String formatDayOfMonth(Date date) {
        if (date == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String day = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) {
            day = '0' + day;
        }
        return day;
    }
    
    public static String formatYear(Date date) {
        if (date == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return Integer.toString(cal.get(Calendar.YEAR));
    }
    
    /**
     * Codes 0, 1 and 2 map to the Russian words for daily, weekly and monthly; any other code
     * yields "".
     */
    public static String getFrequencyName(int frequency) {
        switch (frequency) {
            case 0: return "ежедневно";
            case 1: return "еженедельно";
            case 2: return "ежемесячно";
        }
        
        return "";
    }
    
    /**
     * The event's day string is a row of flag characters, and 1-based day n is read at index n-1,
     * so day 3 checks the third character. A day of 0 or beyond the string's length throws
     * StringIndexOutOfBoundsException; a null string means not scheduled.
     */
    public static boolean isDayScheduled(SheduleEvent e, int day) {
        if (e.getDay() == null) {
            return false;
        }
         
        if (e.getDay().substring(day - 1, day).equals("1")) {
            return true;
        }
        return false;
    }
    
    public static String formatPersonName(Person e) {
        if (e == null) return "";
        return formatShortName(e.getSurname(), e.getName(), e.getPatronymic());
    }
    
    /**
     * Same flag-string lookup as isDayScheduled, with 1-based month n read at index n-1 of the
     * month string.
     */
    public static boolean isMonthScheduled(SheduleEvent e, int month) {
        if (e.getMonth() == null) {
            return false;
        }
        if (e.getMonth().substring(month - 1, month).equals("1")) {
            return true;
        }
        return false;
    }
    
    /**
     * Matches by cabinet name rather than by entity. A disease with no cabinet contributes "", so
     * it matches only when the session's cabinet name is also "".
     */
    public static boolean isCurrentCabinetDisease(CaseDisease e) {
        if (e == null) return false;
        LoginSession session = LoginSession.getInstance();
        return getCabinetName3(e).equals(session.getCabinetName2());
    }
    
    public static String getCabinetName3(CaseDisease e) {
        if (e != null && e.getCabinet() != null) return e.getCabinet().getCabinetName();
        return "";
    }
    
    /**
     * A session doctor without a cabinet never matches. Otherwise the appearance and its case
     * disease must be non-null, since both are dereferenced.
     */
    public static boolean isInCurrentCabinet(Appearance e) {
        LoginSession session = LoginSession.getInstance();
	if (session.getDoctor().getCabinet() == null) return false;
        return session.getDoctor().getCabinet().equals(e.getCaseDisease().getCabinet());
    }
    
    public static boolean isCurrentCabinet(Cabinet e) {
        if (e == null) return false;
        LoginSession session = LoginSession.getInstance();
        if (session.getDoctor().getCabinet() == null) return false;
        return session.getDoctor().getCabinet().equals(e);
    }
    
    /**
     * Compares through the session doctor's equals, so a null appearance doctor gives false as
     * long as that equals handles null.
     */
    public static boolean isCurrentDoctorAppearance(Appearance a) {
        if (a == null) return false;
        LoginSession session = LoginSession.getInstance();
        return session.getDoctor().equals(a.getDoctor());
    }
    
    public static boolean isCurrentCabinetShedule(Shedule shedule) {
         if (shedule == null || shedule.getCabinet() == null) return false;
         LoginSession session = LoginSession.getInstance();
         if (session.getDoctor().getCabinet() == null) return false;
         return shedule.getCabinet().equals(session.getDoctor().getCabinet());
    }
    
    /**
     * Any null along the label, appearance, doctor chain gives false before the session is
     * consulted.
     */
    public static boolean isOwnedByCurrentDoctor(AppearLabel appearLabel) {
        if (appearLabel == null || appearLabel.getAppear() == null || 
                appearLabel.getAppear().getDoctor() == null) return false;
        LoginSession session = LoginSession.getInstance();
        return appearLabel.getAppear().getDoctor().equals(session.getDoctor());
    }
    
    public static boolean isSheduleAppearOfCurrentDoctor(SheduleAppear sheduleAppear) {
        if (sheduleAppear == null || sheduleAppear.getDoctor() == null) return false;
        LoginSession session = LoginSession.getInstance();
        return sheduleAppear.getDoctor().equals(session.getDoctor());
    }
    
    /**
     * Joins region, district, village, street, house and flat in that order, skipping null or
     * empty parts, with ", " between them. appendIfPresent leaves one trailing separator, which is
     * cut here. For example, region "R", street "S" and house "5" give "R, S, 5".
     */
    public static String formatAddress(Person person) {
        StringBuilder sb = new StringBuilder();
        String sep = ", ";
        appendIfPresent(sb, person.getRegion(), sep);
        appendIfPresent(sb, person.getDistrict(), sep);
        appendIfPresent(sb, person.getVillage(), sep);
        appendIfPresent(sb, person.getStreet(), sep);
        appendIfPresent(sb, person.getHouse(), sep);
        appendIfPresent(sb, person.getFlat(), sep);
        String value = sb.toString();
        if (value.endsWith(sep)) {
            value = value.substring(0, value.length() - sep.length());
        }
        
        return value;
    }
    
    /**
     * Zero becomes "" and one-digit values gain a leading zero: 7 gives "07", 12 stays "12". A
     * negative one-digit value such as -5 already has two characters and is left as "-5".
     */
    public static String padTwoDigits(int day) {
        String dayStr = Integer.toString(day);
        if (dayStr.equals("0")) {
            dayStr = "";
        } else {
            if (dayStr.length() < 2) {
                dayStr = '0' + dayStr;
            }
        }
        return dayStr;
    }
    
    /**
     * Pads to three digits, so 7 gives "007", 42 gives "042" and 123 stays "123"; zero becomes "".
     */
    public static String padThreeDigits(int day) {
        String dayStr = Integer.toString(day);
        if (dayStr.equals("0")) {
            dayStr = "";
        } else if (dayStr.length() == 1) {
            dayStr = "00" + dayStr;
        } else if (dayStr.length() == 2) {
            dayStr = "0" + dayStr;
        }
        return dayStr;
    }
    
    /**
     * Returns the two-digit day, the genitive month name and the last two digits of the year, so
     * day 5 of March in a four-digit year gives "05", "марта" and that year's final two digits. A
     * null string gives three empty parts. A year that is not four digits long makes substring(2,
     * 4) fail.
     */
    public static ToupleThree splitDate(String date) {
        if (date == null) return new ToupleThree("", "", "");
        Date d = SUtil.stringToDate(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        
        String year = Integer.toString(cal.get(Calendar.YEAR)).substring(2, 4);
        String monthName = getMonthNameGenitive(cal.get(Calendar.MONTH));
        String day = Integer.toString(cal.get(Calendar.DAY_OF_MONTH)).trim();
        if (day.length() < 2) {
            day = '0' + day;
        }
        return new ToupleThree(day, monthName, year);
    }
    
    /**
     * Only SDataTextField instances are handled; other components are ignored. The mask
     * placeholder "__.__.____" means nothing was typed, so the value is cleared instead of
     * committed. The result of the trial parse is discarded. Failures from either the parse or
     * commitEdit are only logged, and commitEdit runs whether or not the parse succeeded.
     */
    public static void commitDateField(Component comp) {
        if (comp instanceof SDataTextField) {
            SDataTextField edit = (SDataTextField) comp;
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            if (edit.getText().equals("__.__.____")) {
                edit.setValue("");
                return;
            }
            
            try {
                df.parse(edit.getText());
            } catch (ParseException ex) {
                Logger.getLogger(CaseHistoryUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
            try {
                edit.commitEdit();
            } catch (ParseException ex) {
                Logger.getLogger(CaseHistoryUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Time counterpart of commitDateField: "__:__" means no input and clears the value, and parse
     * or commit failures are logged, not rethrown.
     */
    public static void commitTimeField(Component comp) {
        if (comp instanceof STimeTextField) {
            STimeTextField edit = (STimeTextField) comp;
            DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT);
            if (edit.getText().equals("__:__")) {
                edit.setValue("");
                return;
            }
            
            try {
                tf.parse(edit.getText());
            } catch (ParseException ex) {
                Logger.getLogger(CaseHistoryUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
            try {
                edit.commitEdit();
            } catch (ParseException ex) {
                Logger.getLogger(CaseHistoryUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Visits every registered component and routes time fields and date fields to their commit
     * helpers; any other component type is skipped. The raw map is cast so its keys can be
     * iterated as strings.
     */
    public static void commitAllFields(ComponentsManager cm) {
        for (String key : (Set<String>) (Set) cm.getMapComponents().keySet()) {
            Component c = (Component) cm.getMapComponents().get(key);
            if (c instanceof STimeTextField) {
                commitTimeField((Component) cm.getMapComponents().get(key));
            } else if (c instanceof SDataTextField) {
                commitDateField((Component) cm.getMapComponents().get(key));
            }
        }
    }
    
    /**
     * Meant for a key-typed handler: the event source must be a JTextField, or the cast throws.
     * The typed character is upper-cased before it reaches the field, so typing 'j' after "Smith-"
     * inserts 'J'.
     */
    public static void capitalizeKey(KeyEvent evt) {
        JTextField edit = (JTextField) evt.getComponent();
        if (edit.getText().length() == 0 || 
            edit.getText().endsWith("-") || 
            edit.getText().endsWith(" ")) { // start of text or of a new word
            evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
        }
    }
    
    /**
     * Same joining rule as formatAddress but limited to village, street, house and flat.
     */
    public static String joinAddress(String village, String street, String house, String flat) {
        StringBuilder sb = new StringBuilder();
        
        String sep = ", ";
        appendIfPresent(sb, village, sep);
        appendIfPresent(sb, street, sep);
        appendIfPresent(sb, house, sep);
        appendIfPresent(sb, flat, sep);
        String value = sb.toString();
        if (value.endsWith(sep)) {
            value = value.substring(0, value.length() - sep.length());
        }
        
        return value;
    }
    
    /**
     * Always appends the separator after the value. Callers must therefore strip one trailing
     * separator from the finished text.
     */
    public static void appendIfPresent(StringBuilder sb, String value, String sep) {
        if (value == null || value.isEmpty()) return;
        sb.append(value).append(sep);
    }
    
    public static String getAgeYears(CaseDisease e) {
        if (e.getAge()== null) return "";
        // The age is held in days. Dividing by 365.25 allows for leap years, and the result is
        // cut down to whole years rather than rounded: 6800 days gives 18.62, which becomes
        // "18".
        double age = e.getAge() / 365.25;
        return Integer.toString((int) Math.floor(age));
    }
    
    public static String formatShortAddress(Person e) {
        if (e == null) return "";
        return joinAddress(e.getVillage(), e.getStreet(), e.getHouse(), e.getFlat());
    }
    
    /**
     * Returns the first len characters of a longer string and leaves shorter strings as they are;
     * null stays null. A negative len with a non-empty string throws.
     */
    public static String truncate(String str, int len) {
        if (str == null) return null;
        if (str.length() > len) {
            return str.substring(0, len);
        }
        
        return str;
    }
    
    /**
     * Puts the number first and then the series. Number "N" and series "S" give "N S", while a
     * number alone keeps its trailing space, "N ".
     */
    public static String formatPolicy(Person e) {
        Document d = e.getDocument();
        if (d != null) {
            String text = "";
            if (d.getPolisNom() != null && !d.getPolisNom().isEmpty()) text = d.getPolisNom() + ' ';
            if (d.getPolisSer() != null && !d.getPolisSer().isEmpty()) text += d.getPolisSer();
            
            return text;
        }
        return "";
    }
    
    /**
     * A non-blank clinical diagnosis wins. Otherwise the diagnosis is taken from the latest
     * appearance, which sorts the disease's appearance list as a side effect.
     */
    public static String getDiagnosisOrLast(CaseDisease e) {
        String diagnosis;
        if (e.getDiagnosisClin() == null || e.getDiagnosisClin().trim().isEmpty()) {
            diagnosis = getLastDiagnosis(e.getListAppearance());
        } else {
            diagnosis = e.getDiagnosisClin();
        }
        
        return diagnosis;
    }
    
    /**
     * Sorts the given list in place, ascending by appearance date, and takes the last element. The
     * comparator puts null dates after every date, so an appearance without a date is chosen over
     * dated ones. Appearances flagged as deleted are not filtered out here; an empty list gives
     * "".
     */
    public static String getLastDiagnosis(List<Appearance> appearances) {
        String diagnosis;
        if (appearances.isEmpty()) {
            diagnosis = "";
        } else {
            Collections.sort(appearances, new AppearanceDateComparator2());
            diagnosis = appearances.get(appearances.size() - 1).getDiagnosis();
        }
        
        return diagnosis;
    }
    
    /**
     * Same rule as getDiagnosisOrLast, applied to the clinical diagnosis code.
     */
    public static String getDiagnosisCodeOrLast(CaseDisease e) {
        String diagnosisCode;
        if (e.getKodDiagnosisClin() == null || e.getKodDiagnosisClin().trim().isEmpty()) {
            diagnosisCode = getLastDiagnosisCode(e.getListAppearance());
        } else {
            diagnosisCode = e.getKodDiagnosisClin();
        }
        
        return diagnosisCode;
    }
    
    public static String getLastDiagnosisCode(List<Appearance> appearances) {
        String diagnosisCode;
        if (appearances.isEmpty()) {
            diagnosisCode = "";
        } else {
            Collections.sort(appearances, new AppearanceDateComparator2());
            diagnosisCode = appearances.get(appearances.size() - 1).getKodDiagnosis();
        }
        
        return diagnosisCode;
    }
    
    /**
     * A null deleted flag counts as not deleted. The surviving appearances are sorted in a new
     * list, so the disease's own list keeps its order. The last element is returned, which is the
     * newest date or a null-dated entry. The result is null when the list is empty or every entry
     * is deleted.
     */
    public static Appearance getLatestAppearance(CaseDisease cd) {
        if (cd.getListAppearance().isEmpty()) return null;
        
        List<Appearance> listActualAppearance = new ArrayList<>();
        for (Appearance v : (List<Appearance>) cd.getListAppearance()) {
            if (v.getDeleted() != null && v.getDeleted()) {
                continue;
            } else {
                listActualAppearance.add(v);
            }
        }
        if (listActualAppearance.isEmpty()) return null;
        Collections.sort(listActualAppearance, new AppearanceDateComparator2());
        return listActualAppearance.get(listActualAppearance.size() - 1);
    }
    
    /**
     * Clears the combo box first, so items are replaced rather than appended, and then adds them
     * in list order.
     */
    public static void fillComboBox(JComboBox comboBox, List<String> list) {
        comboBox.removeAllItems();
        for (String t : list) 
            comboBox.addItem(t);
    }
    
    public static String formatDate(Date date) {
        DateFormat df = DateFormat.getDateInstance();
        if (date == null) return "";
        return df.format(date);
    }
    
    /**
     * Blank or whitespace-only input yields "". Only the first character is upper-cased, so text
     * with a leading space, such as " ab", comes back unchanged; null throws.
     */
    public static String capitalizeFirst(String str) {
        if (!str.trim().equals("")) {
            String s = str.substring(0, 1).toUpperCase();
            String sLast = str.substring(1, str.length());
            return s + sLast;
        }
        
        return "";
    }
    
    public static String decapitalizeFirst(String str) {
        if (!str.trim().equals("")) {
            String s = str.substring(0, 1).toLowerCase();
            String sLast = str.substring(1, str.length());
            return s + sLast;
        }
        
        return "";
    }
    
    /**
     * Picks the Russian word for "day" that agrees with the number given as text. A tens digit of
     * 1 (11 to 19) always takes "дней". Otherwise a final 1 takes "день" and 2, 3 or 4 take "дня".
     * For example "21" gives "день", "12" gives "дней", "3" gives "дня" and "25" gives "дней".
     */
    public static String getDaysWord(String str) {
        if (str.isEmpty()) return "";
        
        if (str.length() > 1 && str.substring(str.length() - 2, str.length() - 1).equals("1")) {
            return "дней";
        }
        if (str.endsWith("1")) {
            return "день";
        } else if (str.endsWith("2") || str.endsWith("3") || str.endsWith("4")) {
            return "дня";
        } else {
            return "дней";
        }
    }
    
    /**
     * Both fields must hold a value. Their toString forms are handed on as date text and "H:mm" or
     * "HH:mm" time text.
     */
    public static Date combineDateTime(SDataTextField dateEdit, STimeTextField timeEdit) {
        Object oDate = dateEdit.getValue();
        Object oTime = timeEdit.getValue();
        
        if (oDate != null && oTime != null) 
            return parseDateTime(oDate.toString(), oTime.toString());
        else
            return null;
    }
    
    /**
     * A time shorter than five characters gets a leading zero, so "9:30" becomes "09:30".
     * Characters 0 to 1 are read as hours and 3 to 4 as minutes, and seconds are set to zero on
     * the parsed date's year, month and day.
     */
    private static Date parseDateTime(String date, String time) {
        if (date == null || time == null || date.isEmpty() || time.isEmpty()) return null;
        Date dateObj = SUtil.stringToDate(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateObj);
        
        Calendar calNew  = Calendar.getInstance();
        if (time.length() < 5) {
            time = "0" + time;
        }
        calNew.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 
                Integer.parseInt(time.substring(0, 2)), 
                Integer.parseInt(time.substring(3, 5)), 0);
        return calNew.getTime();
    }
    
    /**
     * Returns a boxed Boolean; whitespace-only text does not count as empty.
     */
    public static Boolean isEmptyString(String str) {
        if (str == null || str.equals("")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Each date is formatted to its medium date text and parsed back, which drops the time of day.
     * The millisecond difference is then divided by one day's length and made absolute, so
     * argument order does not matter. Two moments three calendar days apart give 3, whatever their
     * hours.
     */
    public static int daysBetween(Date date1, Date date2) {   
       DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
       String strDate1 = df.format(date1); 
       String strDate2 = df.format(date2); 
       Calendar calendar1 = new GregorianCalendar();
       calendar1.setTime(SUtil.stringToDate(strDate1));
       Calendar calendar2 = new GregorianCalendar();
       calendar2.setTime(SUtil.stringToDate(strDate2));
	   Long timestamp1 = calendar1.getTimeInMillis();
	   Long timestamp2 = calendar2.getTimeInMillis();
	   int days = Math.abs((int)((timestamp2 - timestamp1) / (1000 * 3600 * 24)));
	   return days;
    }  
    
    public static String getDoctorName(CaseDisease e) {
        Doctor doctor = e.getDoctor();
        if (doctor == null) return "";
        return formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic());
    }
    
    public static String formatDoctorName(Doctor doctor) {
        if (doctor == null) return "";
        return formatShortName(doctor.getSurname(), doctor.getName(), doctor.getPatronymic());
    }
    
    public static String formatPersonShortName(Person e) {
        return formatShortName(e.getSurname(), e.getName(), e.getPatronymic());
    }
    
    public static String formatPersonFullName(Person e) {
        return formatFullName(e.getSurname(), e.getName(), e.getPatronymic());
    }
    
    /**
     * Surname followed by initials: "Brown", "anna", "lee" give "Brown A.L.". Without a surname
     * the result is "", even if other parts are present. Without a name no initials follow,
     * leaving "Brown " with its trailing space, and the patronymic initial is added only after a
     * name initial.
     */
    public static String formatShortName(String surname, String name, String patronymic) {
        StringBuilder sb = new StringBuilder("");
        if (!isEmptyString(surname)) {
            sb.append(surname);
            sb.append(" ");
            if (!isEmptyString(name)) {
                sb.append(name.substring(0, 1).toUpperCase());
                sb.append(".");
                if (!isEmptyString(patronymic)) {
                    sb.append(patronymic.substring(0, 1).toUpperCase());
                    sb.append(".");
                }
            } 
        }
        
        return sb.toString();
    }
    
    /**
     * Both surname and name are required, or the result is "". A missing patronymic leaves a
     * trailing space after the name.
     */
    public static String formatFullName(String surname, String name, String patronymic) {
        StringBuilder sb = new StringBuilder("");
        if (!isEmptyString(surname) && !isEmptyString(name)) {
            sb.append(surname);
            sb.append(" ");
            sb.append(name);
            sb.append(" ");
            if (!isEmptyString(patronymic)) {
                sb.append(patronymic);
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Returns Calendar's zero-based month, so January is 0, and -1 for a null date.
     */
    public static int getMonthIndex(Date date) {
        if (date == null) return -1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }
    
    /**
     * Day without padding, genitive month and full year, e.g. day 5 of March in year Y gives "5
     * марта Y".
     */
    public static String formatFullDate(Date date) {
        if (date == null) return "";
        String value = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        
        value += Integer.toString(cal.get(Calendar.DAY_OF_MONTH)) + ' ';
        value += getMonthNameGenitive(cal.get(Calendar.MONTH)) + ' ';
        value += Integer.toString(cal.get(Calendar.YEAR));
        
        return value;
    }
    
    public static String getWeekdayName(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getWeekdayWord(cal.get(Calendar.DAY_OF_WEEK));
    }
    
    /**
     * The index is zero-based like Calendar.MONTH, so 0 is January; values outside 0 to 11 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getMonthNameGenitive(int month) {
        String names[] = {"января", "февраля", "марта", "апреля", "мая", "июня", "июля", "августа",
            "сентября", "октября", "ноября", "декабря"};
        return names[month];
    }
    
    public static String getMonthName(int month) {
        String names[] = {"январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август",
            "сентябрь", "октябрь", "ноябрь", "декабрь"};
        return names[month];
    }
    
    /**
     * Calendar.DAY_OF_WEEK numbers Sunday as 1, so the array starts with Sunday and is read at
     * weekday-1.
     */
    private static String getWeekdayWord(int weekday) {
        String names[] = {"воскресенье", "понедельник", "вторник", "среда", "четверг", 
            "пятница", "суббота"};
        return names[weekday - 1];
    }
    
    /**
     * Compares calendar days only, because both dates are moved to 23:59:00 of their own day. Two
     * times on the same day give false, and any time on a later day gives true.
     */
    public static boolean isAfterByDay(Date date1, Date date2) {
        ToupleTwo t = normalizeDayEnds(date1, date2);
        return ((Date) t.first).after((Date) t.second);
    }
    
    /**
     * The format-then-parse round trip removes the time of day before 23:59:00 is set, so the
     * seconds and milliseconds of the original dates play no part.
     */
    private static ToupleTwo normalizeDayEnds(Date date1, Date date2) {
        DateFormat df = DateFormat.getDateInstance();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(SUtil.stringToDate(df.format(date1)));
        cal1.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH), 
                23, 59, 0);
        
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(SUtil.stringToDate(df.format(date2)));
        cal2.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH), 
                23, 59, 0);
        
        return new ToupleTwo(cal1.getTime(), cal2.getTime());
    }
    
    /**
     * Unlike capitalizeFirst, null and "" both return "", and whitespace-only text is returned
     * with its first character upper-cased, which leaves it unchanged.
     */
    public static String capitalizeFirstSafe(String s) {
        if (s == null || s.isEmpty()) return "";
        return s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
    }
    
    /**
     * Skips null and empty items and removes one trailing separator, so joinNonEmpty("; ", "a",
     * null, "", "b") gives "a; b".
     */
    public static String joinNonEmpty(String sep, String... items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null && !item.isEmpty()) {
                sb.append(item).append(sep);
            }
        }
        
        String res = sb.toString();
        if (res.endsWith(sep)) return res.substring(0, res.length() - sep.length());
        return res;
    }
    
    /**
     * Document type, series and number are joined by single spaces, skipping null parts, and the
     * result is trimmed so no space remains at the end.
     */
    public static String formatDocument(Person person) {
        Document document = person.getDocument();
        if (document == null) return "";
        String value = "";
        if (document.getDocumentType() != null) value += document.getDocumentType() + " ";
        if (document.getDocSer() != null) value += document.getDocSer() + " ";
        if (document.getDocNom() != null) value += document.getDocNom();
        return value.trim();
    }
    
    public static String getSnilsNumber(Person person) {
        Document document = person.getDocument();
        if (document == null) return "";
        if (document.getSnils() != null) {
            return document.getSnils();
        }
        
        return "";
    }
    
    /**
     * Builds an HTML-style block that begins with a line break. It lists the full name and
     * medium-format birth date, then the address, then SNILS, policy and identity document
     * separated by "; ". The birth date is formatted directly, so it must be present.
     */
    public static String buildPatientInfo(Person patient) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        StringBuilder builder = new StringBuilder();
        builder.append("<br/>");
        builder.append("Пациент: ").append(CaseHistoryUtil.formatPersonFullName(patient)).append(", ");
        builder.append(dateFormat.format(patient.getDateBirth())).append("<br/>");
        builder.append("Адрес: ").append(CaseHistoryUtil.formatAddress(patient)).append("<br/>");
        builder.append("СНИЛС: ").append(getSnilsNumber(patient)).append("; ");
        builder.append("ЕНП: ").append(formatPolicy(patient)).append("; ");
        builder.append(formatDocument(patient));
        
        return builder.toString();
    }
    

}
