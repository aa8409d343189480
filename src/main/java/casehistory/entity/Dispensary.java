/*
 * A JPA entity for the DISPENSARY table: a record for one person with launch, relieve and
 * next-appear dates, a diagnosis text and code, and a cabinet. It lists the CaseDisease rows that
 * point at it through DISP_ID without owning them. Its SheduleAppear rows are owned: they are
 * cascaded with it and deleted when dropped from the list. Like CaseDisease, it extends TableRow,
 * overrides getId, and takes its id from a table generator.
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

import ru.medsoftpro.util.table.TableRow;

@Entity
@Table(name = "DISPENSARY")
public class Dispensary extends TableRow{

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private                                      Integer                 id;
    /**
     * No cascade or orphan removal: persisting or removing a dispensary leaves its cases
     * untouched, and dropping a case from this list does not delete it. DISP_ID is the same column
     * that CaseDisease.dispensary maps, so both sides describe one link.
     */
    @OneToMany(targetEntity = CaseDisease.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DISP_ID")
    @SuppressWarnings("unchecked")
    private                                      List                    listCaseDisease    = new ArrayList();
    /**
     * Owned collection: SheduleAppear rows carry DISP_ID, follow every persistence operation of
     * this dispensary, and are deleted when removed from the list.
     */
    @OneToMany(targetEntity = SheduleAppear.class, fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "DISP_ID")
    @SuppressWarnings("unchecked")
    private                                      List                    listSheduleAppear =  new ArrayList();
    /**
     * Lazy link through PERSON_ID. Each CaseDisease in listCaseDisease has its own PERSON_ID, and
     * nothing here checks that the two name the same person.
     */
    @ManyToOne(targetEntity = Person.class, fetch = FetchType.LAZY)
    @JoinColumn (name = "PERSON_ID")
    private                                      Person                  person;
    /**
     * Loaded eagerly by JPA's default for many-to-one, as in CaseDisease.
     */
    @ManyToOne
    @JoinColumn(name = "CABINET_ID")
    private                                      Cabinet                 cabinet;
    /**
     * The date columns here use TemporalType.DATE, so only the calendar date of each value is
     * kept.
     */
    @Column(name = "DATE_LAUNCH", length = 20)
    @Temporal(TemporalType.DATE)
    private                                      Date                    dateLaunch;
    @Column
            (name = "DIAGNOSIS", columnDefinition = "LONG VARCHAR")
    private                                      String                  diagnosis;
    /**
     * At most 7 characters in the generated column, the same limit as the code columns of
     * CaseDisease.
     */
    @Column (name = "KOD_DIAGNOSIS", length = 7)
    private                                      String                  kodDiagnosis;
    @Column (name = "DATE_RELIEVE", length = 20)
    @Temporal(TemporalType.DATE)
    private                                      Date                    dateRelieve;
    @Column (name = "DATE_NEXT_APPEAR", length = 20)
    @Temporal(TemporalType.DATE)
    private                                      Date                    dateNextAppear;
    @Column (name = "CASE_RELIEVE")
    private                                      Integer                 caseRelieve;
    @Column(name = "AGE")
    private                                      Integer                 age;
    /**
     * Nullable: getDeleted returns null for a row whose flag was never set, so callers must not
     * unbox it without a check.
     */
    @Column(name = "DELETED")
    private                                      Boolean deleted;

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the mapped list itself. Because there is no cascade, a new CaseDisease added here
     * must be persisted on its own.
     */
    @SuppressWarnings("unchecked")
    public List getListCaseDisease() {
        return listCaseDisease;
    }

    @SuppressWarnings("unchecked")
    public void setListCaseDisease(List listCaseDisease) {
        this.listCaseDisease = listCaseDisease;
    }

    @SuppressWarnings("unchecked")
    public List getListSheduleAppear() {
        return listSheduleAppear;
    }

    @SuppressWarnings("unchecked")
    public void setListSheduleAppear(List listSheduleAppear) {
        this.listSheduleAppear = listSheduleAppear;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Cabinet getCabinet() {
        return cabinet;
    }

    public void setCabinet(Cabinet cabinet) {
        this.cabinet = cabinet;
    }

    public Date getDateLaunch() {
        return dateLaunch;
    }

    public void setDateLaunch(Date dateLaunch) {
        this.dateLaunch = dateLaunch;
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

    public Date getDateRelieve() {
        return dateRelieve;
    }

    public void setDateRelieve(Date dateRelieve) {
        this.dateRelieve = dateRelieve;
    }

    public Date getDateNextAppear() {
        return dateNextAppear;
    }

    public void setDateNextAppear(Date dateNextAppear) {
        this.dateNextAppear = dateNextAppear;
    }

    public Integer getCaseRelieve() {
        return caseRelieve;
    }

    public void setCaseRelieve(Integer caseRelieve) {
        this.caseRelieve = caseRelieve;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
