/*
 * Maps one SHEDULE row, links it to its cabinet and owns the list of its SheduleEvent rows, which
 * point back only through the SHEDULE_ID column on their own table. Loading a schedule loads all
 * of its events at once, while the cabinet is read only when first touched.
 */
package casehistory.entity;

import casehistory.entity.wards.Cabinet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Working hours of a cabinet: begin and end time of day, slot length in minutes and the recurring
 * events (breaks, days off) that take time out of the day. Events are saved and removed with the
 * schedule.
 */
@Entity
@Table(name = "SHEDULE")
public class Shedule {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    /**
     * Lazy many-to-one over the CABINET_ID foreign key, so several schedules may point at one
     * cabinet.
     */
    @ManyToOne(targetEntity = Cabinet.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CABINET_ID")
    private Cabinet cabinet;

    /**
     * Only the time of day is kept in the column; the date part of the Date is not stored, and the
     * same holds for endTime.
     */
    @Column(name = "BEGIN_TIME")
    @Temporal(TemporalType.TIME)
    private Date beginTime;

    @Column(name = "END_TIME")
    @Temporal(TemporalType.TIME)
    private Date endTime;

    /**
     * Slot length in minutes; an Integer, so it stays null until set.
     */
    @Column(name = "DURATION")
    private Integer duration;

    /**
     * Raw list of SheduleEvent; persist, merge, remove and refresh on the schedule carry over to
     * every event, and an event taken out of the list is deleted at flush.
     */
    @OneToMany(targetEntity = SheduleEvent.class, fetch = FetchType.EAGER, cascade = {CascadeType.ALL}, orphanRemoval = true)
    @JoinColumn(name = "SHEDULE_ID")
    private List listSheduleEvent = new ArrayList();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Cabinet getCabinet() {
        return cabinet;
    }

    public void setCabinet(Cabinet cabinet) {
        this.cabinet = cabinet;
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

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public List getListSheduleEvent() {
        return listSheduleEvent;
    }

    public void setListSheduleEvent(List listSheduleEvent) {
        this.listSheduleEvent = listSheduleEvent;
    }
}
