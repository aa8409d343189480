/*
 * Persists one dated entry of a CaseDisease, with its doctor, diagnosis text and code, place, free
 * note text and a deleted flag. It also owns a list of Note records. It links to schedule entries
 * in two directions: sheduleAppearFrom is the inverse side of SheduleAppear.appearTo, while
 * sheduleAppearNext is stored here. As a table row, it shows the date in column 0 and the
 * formatted doctor name in column 1.
 */
package casehistory.entity;

import casehistory.entity.wards.Doctor;

import java.text.DateFormat;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

@Entity
@Table(name = "APPEARANCE")
public class Appearance extends TableRow {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    /**
     * Notes are owned by this entry: cascade ALL saves and deletes them with it, and orphan
     * removal deletes a Note's row once it leaves the list. With a join column on a one-to-many,
     * NOTE_ID sits in the note table. The list is raw-typed and holds Note instances.
     */
    @OneToMany(targetEntity = Note.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "NOTE_ID")
    private List listNotes = new ArrayList();

    /**
     * Both many-to-one links load lazily, so the case and doctor are fetched only when first
     * touched.
     */
    @ManyToOne(targetEntity = CaseDisease.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CASE_ID")
    private CaseDisease caseDisease;

    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_ID")
    private Doctor doctor;

    /**
     * Inverse side: the foreign key belongs to SheduleAppear's appearTo mapping. Setting only this
     * field does not change the stored link.
     */
    @OneToOne(mappedBy = "appearTo")
    private SheduleAppear sheduleAppearFrom;

    /**
     * Owning side of the second schedule link, kept in SHEDULE_APPEAR_ID and loaded lazily.
     */
    @OneToOne(targetEntity = SheduleAppear.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "SHEDULE_APPEAR_ID")
    private SheduleAppear sheduleAppearNext;

    @Column(name = "DATE_APPEAR")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateAppear;

    @Column(name = "DIAGNOSIS", columnDefinition = "LONG VARCHAR")
    private String diagnosis;

    /**
     * The column holds at most 7 characters of diagnosis code.
     */
    @Column(name = "KOD_DIAGNOSIS", length = 7)
    private String kodDiagnosis;

    /**
     * A Boolean wrapper, so the flag can be null as well as true or false; callers must handle all
     * three.
     */
    @Column(name = "DELETED")
    private Boolean deleted;

    @Column(name = "APPEAR_PLACE")
    private Integer appearPlace;

    @Column(name = "NOTE_TEXT", columnDefinition = "LONG VARCHAR")
    private String noteText;

    // <editor-fold defaultstate="collapsed" desc="      GETTERS & SETTERS">
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public Integer getAppearPlace() {
        return appearPlace;
    }

    public void setAppearPlace(Integer appearPlace) {
        this.appearPlace = appearPlace;
    }

    public SheduleAppear getSheduleAppearFrom() {
        return sheduleAppearFrom;
    }

    public void setSheduleAppearFrom(SheduleAppear sheduleAppearFrom) {
        this.sheduleAppearFrom = sheduleAppearFrom;
    }

    public SheduleAppear getSheduleAppearNext() {
        return sheduleAppearNext;
    }

    public void setSheduleAppearNext(SheduleAppear sheduleAppearNext) {
        this.sheduleAppearNext = sheduleAppearNext;
    }

    public List getListNotes() {
        return listNotes;
    }

    public void setListNotes(List listNotes) {
        this.listNotes = listNotes;
    }

    public CaseDisease getCaseDisease() {
        return caseDisease;
    }

    public void setCaseDisease(CaseDisease caseDisease) {
        this.caseDisease = caseDisease;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public Date getDateAppear() {
        return dateAppear;
    }

    public void setDateAppear(Date dateAppear) {
        this.dateAppear = dateAppear;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getKodDiagnosis() {
        return kodDiagnosis;
    }

    public void setKodDiagnosis(String kodDiagnosis) {
        this.kodDiagnosis = kodDiagnosis;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
    //</editor-fold> 

    @Override
    public Object getColumnValue(int columnIndex) {
        // A MEDIUM-style formatter for the default locale is built on each call, so no formatter
        // is shared between calls or rows.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        switch (columnIndex) {
            case 0:
                // A null date shows as an empty cell rather than failing in format.
                if (dateAppear != null) {
                    return df.format(dateAppear);
                } else {
                    return "";
                }
            case 1:
                // Name formatting for the doctor cell is delegated to CaseHistoryUtil; every other
                // column index yields an empty string.
                return CaseHistoryUtil.formatDoctorName(doctor);
            default:
                return "";
        }
    }
}
