/*
 * Maps one SHEDULE_EVENT row; the owning schedule links to it through the SHEDULE_ID column, so
 * the event holds no reference back. As a TableRow it turns its fields into cells: the name and
 * both dates as stored, the repetition type as a display name and the two times as short local
 * time strings, with an empty string for any other column.
 */
package casehistory.entity;

import java.text.DateFormat;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

/**
 * A recurring event of a schedule that blocks the time from beginTime to endTime. typeRepetition
 * 0: every day from dateBegin to dateEnd; 1: on the week days marked '1' in day (7 characters,
 * Monday first); 2: in the months marked '1' in month (12 characters, January first).
 */
@Entity
@Table(name = "SHEDULE_EVENT")
public class SheduleEvent extends TableRow {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "EVENT_NAME", length = 100)
    private String eventName;

    @Column(name = "NOTE", length = 250)
    private String note;

    @Column(name = "DATE_BEGIN")
    @Temporal(TemporalType.DATE)
    private Date dateBegin;

    @Column(name = "DATE_END")
    @Temporal(TemporalType.DATE)
    private Date dateEnd;

    @Column(name = "BEGIN_TIME")
    @Temporal(TemporalType.TIME)
    private Date beginTime;

    @Column(name = "END_TIME")
    @Temporal(TemporalType.TIME)
    private Date endTime;

    /**
     * A primitive int, so a new event starts as type 0, every day, until set.
     */
    @Column(name = "TYPE_REPETITION")
    private int typeRepetition;

    /**
     * Matters for type 1; the month mask below is twelve characters and matters for type 2.
     */
    @Column(name = "DAY_MASK", length = 7)
    private String day;

    @Column(name = "MONTH_MASK", length = 12)
    private String month;

    /**
     * No-argument constructor that JPA needs to create the entity when loading rows.
     */
    public SheduleEvent() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getTypeRepetition() {
        return typeRepetition;
    }

    public void setTypeRepetition(int typeRepetition) {
        this.typeRepetition = typeRepetition;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Columns: name, from, to, repetition type, begin time, end time.
     */
    public Object getColumnValue(int column) {
        switch (column) {
            case 0:
                return eventName;
            case 1:
                return dateBegin;
            case 2:
                return dateEnd;
            case 3:
                // Turns the numeric type into its display name through CaseHistoryUtil; the raw
                // number is not shown.
                return CaseHistoryUtil.getFrequencyName(typeRepetition);
            case 4:
                return formatTime(beginTime);
            case 5:
                return formatTime(endTime);
            // Any index outside 0 to 5 gives an empty string rather than an exception.
            default:
                return "";
        }
    }

    /**
     * A null time shows as an empty cell. Otherwise the time is printed in the default locale's
     * short style: 14:05 gives "14:05" in a Russian locale and "2:05 PM" in a US one. A new
     * formatter is taken on each call, since DateFormat instances are not thread-safe.
     */
    private static String formatTime(Date time) {
        if (time == null) {
            return "";
        }
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(time);
    }
}
