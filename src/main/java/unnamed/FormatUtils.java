/*
 * Offers static helpers: one inserts a dash after the first character of a string, two others give
 * the first and last instant of a date's day in the default time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class FormatUtils {
	public static String insertDashAfterFirst(String input){
		String output="";
		// For "A12" this yields "A-12"; an empty or null input throws, since substring needs at
		// least one character.
		output = input.substring(0,1)+"-";
		output += input.substring(1,input.length());
		return output;
	}

    public static Date startOfDay(Date day) {
        Calendar cDay = Calendar.getInstance();
        cDay.setTime(day);
        
        // A fresh Calendar is used so only the chosen fields carry over from the input date.
        Calendar cDayStart = Calendar.getInstance();
        // Year through minute are set here; seconds and milliseconds are cleared below.
        cDayStart.set(cDay.get(Calendar.YEAR),
                     cDay.get(Calendar.MONTH),
                     cDay.get(Calendar.DAY_OF_MONTH), 
                     0,
                     0);       
        cDayStart.set(Calendar.SECOND, 0);
        cDayStart.set(Calendar.MILLISECOND, 0);
        return cDayStart.getTime();
    }
   public static Date endOfDay(Date day) {
        Calendar cDay = Calendar.getInstance();
        cDay.setTime(day);
        
        Calendar cDayEnd = Calendar.getInstance();
        // The end of day here is 23:59:59.999.
        cDayEnd.set(cDay.get(Calendar.YEAR),
                     cDay.get(Calendar.MONTH),
                     cDay.get(Calendar.DAY_OF_MONTH), 
                     23,
                     59);
        
        cDayEnd.set(Calendar.SECOND, 59);
        cDayEnd.set(Calendar.MILLISECOND, 999);
        return cDayEnd.getTime();
    }
}
