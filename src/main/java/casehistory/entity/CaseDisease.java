/*
 * A JPA entity mapped to the CASE_DISEASE table that holds one case record: dates, diagnosis texts
 * and codes, integer-coded attributes, and links to a person, doctor, dispensary and cabinet. The
 * case owns its appearances, blank panels, examinations and appointment sheet. Every persistence
 * operation on the case cascades to them, and items dropped from those collections are deleted as
 * orphans. Ids come from a table-based generator, so a new case has a null id until the provider
 * assigns one at persist or flush. As a TableRow it reports its id and renders a single column,
 * the enter date.
 */
package casehistory.entity;

import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.io.Serializable;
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

@Entity
@Table(name = "CASE_DISEASE")
public class CaseDisease extends TableRow implements Serializable {

    private static final long serialVersionUID             = 1L;
    /**
     * Assigned by the provider from a generator table, so it stays null for an instance that has
     * not been persisted; setId lets callers set it directly.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer                       id;
    /**
     * Requested lazily through PERSON_ID, so the person row need not be read together with the
     * case.
     */
    @ManyToOne(targetEntity = Person.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PERSON_ID")
    private Person                        person;
    /**
     * Unidirectional one-to-many: because the join column is declared here and not mapped by the
     * other side, the CASE_ID foreign key sits in the Appearance table and is managed from this
     * list. Removing an Appearance from the list deletes it on flush. getNotDeletedListAppearance
     * filters this list without changing it.
     */
    @OneToMany(targetEntity = Appearance.class, fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn (name = "CASE_ID")
    @SuppressWarnings("unchecked")
    private List                          listAppearance     = new ArrayList();
    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_ID")
    private Doctor                        doctor;
    /**
     * Uses the same DISP_ID column that Dispensary.listCaseDisease maps from the other side.
     * Setting a dispensary here and adding the case to that dispensary's list describe one link,
     * so the two should agree.
     */
    @ManyToOne(targetEntity = Dispensary.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DISP_ID")
    private Dispensary dispensary;
    /**
     * One-to-one whose foreign key APP_SHEET_ID lives in CASE_DISEASE. The sheet is persisted and
     * removed with the case, and replacing it with another sheet or null deletes the previous one
     * as an orphan.
     */
    @OneToOne(targetEntity = AppointmentSheet.class, fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn (name = "APP_SHEET_ID")
    private AppointmentSheet              appointmentSheet;
    /**
     * Blank panels and the examinations below follow the appearance pattern: the foreign keys
     * TALON_ID and TALON_EXAM_ID sit in the child tables, and the children are cascaded and
     * orphan-deleted with this case.
     */
    @OneToMany(targetEntity = BlankPanel.class, fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn (name = "TALON_ID")
    @SuppressWarnings("unchecked")
    private List                          listBlankPanel     = new ArrayList();
    @OneToMany(targetEntity = Examination.class, fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "TALON_EXAM_ID")
    @SuppressWarnings("unchecked")
    private List                          listExams          = new ArrayList();
    /**
     * No fetch type is given, so JPA's default for many-to-one applies and the cabinet is loaded
     * eagerly with the case.
     */
    @ManyToOne
    @JoinColumn(name = "CABINET_ID")
    private Cabinet cabinet;
    @Column (name = "TARGET")
    private Integer                       target;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date set here is
     * not stored; the other date columns behave the same.
     */
    @Column(name = "DATE_LEAVING")
    @Temporal(TemporalType.DATE)
    private Date                          dateLeaving;
    /**
     * LONG VARCHAR (the type DatabaseUpgrader uses for long texts) is passed verbatim into
     * generated DDL. JPA places no length limit on it.
     */
    @Column(name = "DIAGNOSIS_CLIN", columnDefinition = "LONG VARCHAR")
    private String                        diagnosisClin;
    @Column(name = "DIAGNOSIS_CONCOMITANT", columnDefinition = "LONG VARCHAR")
    private String                        diagnosisConcomitant;
    /**
     * Limited to 7 characters in the generated column, unlike the free-text diagnosis columns; the
     * outer and concomitant code columns below share that limit.
     */
    @Column(name = "KOD_DIAGNOSIS_CLIN", length = 7)
    private String                        kodDiagnosisClin;
    @Column(name = "EXITUS_CLIN")
    private Integer                       exitusClin;
    /**
     * Nullable Boolean: a case whose flag was never set holds null here, and isDeleted returns
     * that null unchanged, so callers that unbox it must check for null first.
     */
    @Column(name = "DELETED")
    private Boolean deleted;
    @Column(name = "AGE")
    private Integer age;
    @Column(name = "DATE_ENTER")
    @Temporal(TemporalType.DATE)
    private Date dateEnter;
    @Column(name = "DATE_BEGIN_DISABILITY")
    @Temporal(TemporalType.DATE)
    private Date dateBeginDisability;
    @Column(name = "DATE_LAST_CHANGE")
    @Temporal(TemporalType.DATE)
    private Date dateLastChange;
    /**
     * A plain integer column, not an association, so no Doctor is loaded or checked for this
     * value.
     */
    @Column(name = "DOCTOR_CHANGER_ID")
    private Integer doctorChangerId;
    @Column(name = "CLOSED_CASE")
    private Boolean closedCase;
    @Column(name = "KOD_DIAGNOSIS_OUTER", length = 7)
    private String                        kodDiagnosisOuter;
    @Column(name = "KOD_DIAGNOSIS_CONCOMITANT", length = 7)
    private String                        kodDiagnosisConcomitant;
    @Column(name = "DIAGNOSIS_OUTER", columnDefinition = "LONG VARCHAR")
    private String                        diagnosisOuter;
    /**
     * These codes and the ones below are nullable wrappers, so an unset value reads back as null,
     * not 0.
     */
    @Column(name = "TRAUMA")
    private Integer trauma;
    /**
     * The Java name and the column name differ: JPQL queries use disease, while native SQL must
     * use the column name exactly as written here.
     */
    @Column(name = "DIASEASE")
    private Integer disease;
    @Column(name = "BENEFIT")
    private Integer benefit;
    @Column(name = "INV_GROUP")
    private Integer invGroup;
    @Column(name = "INV_PRIMARY")
    private Integer invPrimary;
    @Column(name = "CHILD_INVALID")
    private Boolean childInvalid;
    @Column(name = "TYPE_HEALTH_CARE")
    private Integer typeHealthCare;
    @Column(name = "TYPE_APPEAR")
    private Integer typeAppear;
    @Column(name = "CASE_PRIMARY")
    private Integer casePrimary;
    @Column(name = "PAYMENT")
    private Integer payment;

    public Date getDateBeginDisability() {
        return dateBeginDisability;
    }

    public void setDateBeginDisability(Date dateBeginDisability) {
        this.dateBeginDisability = dateBeginDisability;
    }

    public String getKodDiagnosisOuter() {
        return kodDiagnosisOuter;
    }

    public void setKodDiagnosisOuter(String kodDiagnosisOuter) {
        this.kodDiagnosisOuter = kodDiagnosisOuter;
    }


    public Dispensary getDispensary() {
        return dispensary;
    }

    public void setDispensary(Dispensary dispensary) {
        this.dispensary = dispensary;
    }

    public String getKodDiagnosisConcomitant() {
        return kodDiagnosisConcomitant;
    }

    public void setKodDiagnosisConcomitant(String kodDiagnosisConcomitant) {
        this.kodDiagnosisConcomitant = kodDiagnosisConcomitant;
    }

    public String getDiagnosisOuter() {
        return diagnosisOuter;
    }

    public void setDiagnosisOuter(String diagnosisOuter) {
        this.diagnosisOuter = diagnosisOuter;
    }

    public Integer getTrauma() {
        return trauma;
    }

    public void setTrauma(Integer trauma) {
        this.trauma = trauma;
    }

    public Integer getDisease() {
        return disease;
    }

    public void setDisease(Integer disease) {
        this.disease = disease;
    }

    public Integer getBenefit() {
        return benefit;
    }

    public void setBenefit(Integer benefit) {
        this.benefit = benefit;
    }

    public Integer getInvGroup() {
        return invGroup;
    }

    public void setInvGroup(Integer invGroup) {
        this.invGroup = invGroup;
    }

    public Integer getInvPrimary() {
        return invPrimary;
    }

    public void setInvPrimary(Integer invPrimary) {
        this.invPrimary = invPrimary;
    }

    public Boolean getChildInvalid() {
        return childInvalid;
    }

    public void setChildInvalid(Boolean childInvalid) {
        this.childInvalid = childInvalid;
    }

    public Integer getTypeHealthCare() {
        return typeHealthCare;
    }

    public void setTypeHealthCare(Integer typeHealthCare) {
        this.typeHealthCare = typeHealthCare;
    }

    public Integer getTypeAppear() {
        return typeAppear;
    }

    public void setTypeAppear(Integer typeAppear) {
        this.typeAppear = typeAppear;
    }

    public Integer getCasePrimary() {
        return casePrimary;
    }

    public void setCasePrimary(Integer casePrimary) {
        this.casePrimary = casePrimary;
    }

    public Integer getPayment() {
        return payment;
    }

    public void setPayment(Integer payment) {
        this.payment = payment;
    }

    /**
     * Returns the generated key used as this row's id, which is null before persist.
     */
    @Override
    public Integer getId() {
        return id;
    }

    public Boolean getClosedCase() {
        return closedCase;
    }

    public void setClosedCase(Boolean closedCase) {
        this.closedCase = closedCase;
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

    public Integer getTarget() {
        return target;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    /**
     * Returns the live mapped list, not a copy. New appearances added to it are persisted through
     * the cascade, and removed ones are deleted as orphans.
     */
    @SuppressWarnings("unchecked")
    public List getListAppearance() {
        return listAppearance;
    }

    /**
     * Builds a new list of the appearances whose deleted flag is not true; a null flag counts as
     * not deleted and is checked before unboxing. The result is separate from the mapped
     * collection, so adding or removing entries in it changes nothing in the database. The
     * unchecked cast means a non-Appearance element would throw ClassCastException in the loop.
     * Example: flags true, null, false keep the second and third, in their original order.
     */
    public List getNotDeletedListAppearance() {
        List list = new ArrayList();
        for (Appearance app : (List<Appearance>) getListAppearance()) {
            if (app.getDeleted() != null && app.getDeleted()) {
                continue;
            }
            list.add(app);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public void setListAppearance(List listAppearance) {
        this.listAppearance = listAppearance;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public AppointmentSheet getAppointmentSheet() {
        return appointmentSheet;
    }

    public void setAppointmentSheet(AppointmentSheet appointmentSheet) {
        this.appointmentSheet = appointmentSheet;
    }

    public List getListBlankPanel() {
        return listBlankPanel;
    }

    public void setListBlankPanel(List listBlankPanel) {
        this.listBlankPanel = listBlankPanel;
    }

    public List getListExams() {
        return listExams;
    }

    public void setListExams(List listExams) {
        this.listExams = listExams;
    }

    public Date getDateLeaving() {
        return dateLeaving;
    }

    public void setDateLeaving(Date dateLeaving) {
        this.dateLeaving = dateLeaving;
    }

    public String getDiagnosisClin() {
        return diagnosisClin;
    }

    public void setDiagnosisClin(String diagnosisClin) {
        this.diagnosisClin = diagnosisClin;
    }

    public String getDiagnosisConcomitant() {
        return diagnosisConcomitant;
    }

    public void setDiagnosisConcomitant(String diagnosisConcomitant) {
        this.diagnosisConcomitant = diagnosisConcomitant;
    }

    public String getKodDiagnosisClin() {
        return kodDiagnosisClin;
    }

    public void setKodDiagnosisClin(String kodDiagnosisClin) {
        this.kodDiagnosisClin = kodDiagnosisClin;
    }

    public Integer getExitusClin() {
        return exitusClin;
    }

    public void setExitusClin(Integer exitusClin) {
        this.exitusClin = exitusClin;
    }

    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Date getDateEnter() {
        return dateEnter;
    }

    public void setDateEnter(Date dateEnter) {
        this.dateEnter = dateEnter;
    }

    public Date getDateLastChange() {
        return dateLastChange;
    }

    public void setDateLastChange(Date dateLastChange) {
        this.dateLastChange = dateLastChange;
    }

    public Integer getDoctorChangerId() {
        return doctorChangerId;
    }

    public void setDoctorChangerId(Integer doctorChangerId) {
        this.doctorChangerId = doctorChangerId;
    }

    /**
     * Prints only the id, so it reads no lazy association; an unsaved case prints id=null.
     */
    @Override
    public String toString() {
        return "casehistory.entity.CaseDisease[ id=" + id + " ]";
    }


    /**
     * idx is not consulted: every column index yields the enter date, formatted in the JVM's
     * default locale in the medium date style, or an empty string when no enter date is set. A new
     * DateFormat is created on each call, so no instance is shared between threads.
     */
    @Override
    public Object getColumnValue(int idx) {
        DateFormat sdf = DateFormat.getDateInstance(DateFormat.MEDIUM);
        if (dateEnter == null) {
            return "";
        }
        return sdf.format(dateEnter);
    }
}
