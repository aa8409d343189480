/*
 * Maps one SHEDULE_APPEAR row: a scheduled appearance of a Person at a Cabinet with a Doctor,
 * optionally tied to a Dispensary record. It stores the planned time, an urgency flag, creation
 * data and cancellation data. It links to Appearance twice: appearTo is the appearance it points
 * to through APPEARANCE_ID, and appearFrom is the Appearance whose sheduleAppearNext field points
 * here. Accessors are plain and do not link the two sides to each other.
 */
package casehistory.entity;

import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "SHEDULE_APPEAR")
public class SheduleAppear {
    
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    /**
     * Person, cabinet, doctor and dispensary are all lazy many-to-one links, so many schedule rows
     * may share each of them.
     */
    @ManyToOne(targetEntity = Person.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PERSON_ID")
    private Person person;
    
    @ManyToOne(targetEntity = Cabinet.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CABINET_ID")
    private Cabinet cabinet;
    
    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_ID")
    private Doctor doctor;
    
    @ManyToOne(targetEntity = Dispensary.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DISP_ID")
    private Dispensary dispensary;
    
    /**
     * This is the owning side: the APPEARANCE_ID column of this row holds the link, so setAppearTo
     * changes it once persisted.
     */
    @OneToOne(targetEntity = Appearance.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "APPEARANCE_ID")
    private Appearance appearTo;
    
    /**
     * This is the inverse side of Appearance.sheduleAppearNext and has no column here. Calling
     * setAppearFrom alone changes nothing in the database; the Appearance must set its
     * sheduleAppearNext.
     */
    @OneToOne(mappedBy = "sheduleAppearNext")
    private Appearance appearFrom;
    
    /**
     * DATE_APPEAR keeps both date and time as a TIMESTAMP, so two appointments on the same day
     * differ by their time.
     */
    @Column (name = "DATE_APPEAR")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateAppear;
    
    /**
     * The flag is a nullable Boolean, so an unset urgency flag reads as null, not false.
     */
    @Column(name = "CITO")
    private Boolean cito;
    
    /**
     * Cancellation cause, cancellation date and canceling doctor id are independent columns.
     * Nothing here sets them together or ties them to dateAppear.
     */
    @Column(name = "CANCEL_CAUSE")
    private Integer cancelCause;
    
    @Column(name = "DATE_CANCEL")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateCancel;
    
    @Column(name = "DATE_CREATE")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateCreate;
    
    /**
     * Creator and canceler are stored as plain integer ids rather than Doctor relations, so no
     * Doctor entity is loaded for them.
     */
    @Column(name = "DOCTOR_CREATE_ID")
    private Integer doctorCreatedId;
    
    @Column(name = "DOCTOR_CANCELED_ID")
    private Integer doctorCanceledId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(Date dateCreate) {
        this.dateCreate = dateCreate;
    }

    public Integer getDoctorCreatedId() {
        return doctorCreatedId;
    }

    public void setDoctorCreatedId(Integer doctorCreatedId) {
        this.doctorCreatedId = doctorCreatedId;
    }

    public Dispensary getDispensary() {
        return dispensary;
    }

    public void setDispensary(Dispensary dispensary) {
        this.dispensary = dispensary;
    }

    public Appearance getAppearTo() {
        return appearTo;
    }

    public void setAppearTo(Appearance appearTo) {
        this.appearTo = appearTo;
    }

    public Appearance getAppearFrom() {
        return appearFrom;
    }

    public void setAppearFrom(Appearance appearFrom) {
        this.appearFrom = appearFrom;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public Integer getCancelCause() {
        return cancelCause;
    }

    public void setCancelCause(Integer cancelCause) {
        this.cancelCause = cancelCause;
    }

    public Date getDateCancel() {
        return dateCancel;
    }

    public void setDateCancel(Date dateCancel) {
        this.dateCancel = dateCancel;
    }

    public Integer getDoctorCanceledId() {
        return doctorCanceledId;
    }

    public void setDoctorCanceledId(Integer doctorCanceledId) {
        this.doctorCanceledId = doctorCanceledId;
    }

    public Boolean getCito() {
        return cito;
    }

    public void setCito(Boolean cito) {
        this.cito = cito;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Date getDateAppear() {
        return dateAppear;
    }

    public void setDateAppear(Date dateAppear) {
        this.dateAppear = dateAppear;
    }

    public Cabinet getCabinet() {
        return cabinet;
    }

    public void setCabinet(Cabinet cabinet) {
        this.cabinet = cabinet;
    }
    
}
