/*
 * Mutable pair of start and end dates whose text form shows only their times of day, in the
 * default locale's medium style, joined by a dash.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public class DateRange {

    private Date from;
    private Date to;

    public DateRange(Date from, Date to) {
        this.from = from;
        this.to = to;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return formatTime(getFrom()) + " - " + formatTime(getTo());
    }

    private String formatTime(Date date) {
        // A null endpoint returns null, which the concatenation in toString prints as the text
        // null.
        if (date == null) {
            return null;
        }
        return DateFormat.getTimeInstance(DateFormat.MEDIUM).
                format(date);
    }

}
