/*
 * Maps one prescription unit of an appointment sheet to the UNIT_APPOINTMENT table, and the unit
 * also serves as a TableRow. A unit belongs to one AppointmentSheet and owns its DrugAppointment
 * rows through the UNIT_ID join column. It records the prescribing and cancelling doctors, plus
 * begin, end and creation timestamps. The forTable wrappers read it and compare unitType with the
 * drugs code to choose between the drug list and the free-text appointment. Every relation is
 * lazy, so the drug list, sheet and doctors are normally read while the persistence context that
 * loaded the unit is still open.
 */
package casehistory.entity;

import casehistory.entity.wards.Doctor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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

import unnamed.DrugOrderComparator;

@Entity
@Table(name = "UNIT_APPOINTMENT")
public class UnitAppointment extends TableRow implements Serializable {

    /**
     * Returns the generated key so code working with TableRow ids can identify the unit; it stays
     * null until the entity is persisted or setId is called.
     */
    @Override
	public Integer getId() {
        return id;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    /**
     * Cascade ALL persists, merges and removes the DrugAppointment rows together with the unit,
     * and orphanRemoval deletes a drug row once it is taken out of this list. The raw List holds
     * DrugAppointment elements, and the methods below cast each element to that type.
     */
    @OneToMany(targetEntity = DrugAppointment.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "UNIT_ID")
    private List listDrug = new ArrayList();//здесь хранится список препаратов ед. назначения

    /**
     * Owning sheet, stored as the SHEET_ID foreign key on this table.
     */
    @ManyToOne(targetEntity = AppointmentSheet.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "SHEET_ID")
    private AppointmentSheet appointmentSheet;

    @Column(name = "METHOD_RECEPT", length = 150)
    private String methodRecept;

    @Column(name = "TIMES_DAY", length = 150)
    private String timesDay;

    @Column(name = "DATE_BEGIN")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateBegin;

    @Column(name = "DATE_END")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateEnd;

    @Column(name = "PURPOSE_ORDER")
    private Integer purposeOrder;

    /**
     * The table wrappers compare this with ExamTypeRegistry.drugs.code: a match shows the drug
     * list, any other value shows appointment, and null shows an empty cell.
     */
    @Column(name = "UNIT_TYPE")
    private Integer unitType;

    @Column(name = "APPOINTMENT", length = 200)
    private String appointment;

    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_ID")
    private Doctor doctor;

    /**
     * Second link to the Doctor table, kept in its own DOCTOR_CANCELED_ID column so the cancelling
     * doctor can differ from the prescribing one.
     */
    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_CANCELED_ID")
    private Doctor doctorCanceled;
    @Column(name = "DATE_CREATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateCreate;

    public Doctor getDoctorCanceled() {
        return doctorCanceled;
    }

    public void setDoctorCanceled(Doctor doctorCanceled) {
        this.doctorCanceled = doctorCanceled;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public Date getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(Date dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setListDrug(List listDrug) {
        this.listDrug = listDrug;
    }

    public List getListDrug() {
        return listDrug;
    }

    /**
     * Copies the drugs into a new list and sorts only the copy with DrugOrderComparator, so
     * listDrug keeps its stored order and callers may change the result freely.
     */
    public List getListSortedDrug() {
        List list = new ArrayList();

        for (Iterator it = listDrug.iterator(); it.hasNext();) {
            DrugAppointment da = (DrugAppointment) it.next();
            list.add(da);
        }

        // сортируем
        Collections.sort(list, new DrugOrderComparator(this));

        return list;
    }

    /**
     * Unlike getListSortedDrug, this sorts listDrug itself in place before copying, so the
     * entity's own list stays reordered after the call; the returned copy has the same order.
     */
    public List getListTableRowDrug() {
        List list = new ArrayList();

        // сортируем цельный список
        Collections.sort(listDrug, new DrugOrderComparator(this));

        for (Iterator it = listDrug.iterator(); it.hasNext();) {
            DrugAppointment da = (DrugAppointment) it.next();
            list.add(da);
        }

        return list;
    }

    /**
     * Linear scan that returns true at the first DrugAppointment whose drug equals the argument
     * under Drug.equals. An empty list returns false, and an entry with a null drug throws
     * NullPointerException when it is reached.
     */
    public boolean isHasDrug(Drug drug) {
        for (Iterator it = listDrug.iterator(); it.hasNext();) {
            DrugAppointment da = (DrugAppointment) it.next();

            if (da.getDrug().equals(drug))
                return true;
        }

        return false;
    }

    public AppointmentSheet getAppointmentSheet() {
        return appointmentSheet;
    }

    public String getMethodRecept() {
        return methodRecept;
    }

    public String getTimesDay() {
        return timesDay;
    }

    public Integer getPurposeOrder() {
        return purposeOrder;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setAppointmentSheet(AppointmentSheet appointmentSheet) {
        this.appointmentSheet = appointmentSheet;
    }

    public void setMethodRecept(String methodRecept) {
        this.methodRecept = methodRecept;
    }

    public void setTimesDay(String timesDay) {
        this.timesDay = timesDay;
    }

    public void setPurposeOrder(Integer purposeOrder) {
        this.purposeOrder = purposeOrder;
    }

    /**
     * Delegates to TableRow unchanged, so the column values come only from what TableRow holds.
     */
    @Override
    public Object getColumnValue(int column) {
        return super.getColumnValue(column);
    }
}
