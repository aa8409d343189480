/*
 * Maps one EXAMINATION row: a named, typed examination with long text and panel contents. It also
 * holds begin, performed and creation timestamps, the performing Doctor and an order value, and is
 * tied to a CaseDisease through TALON_EXAM_ID. For TableRow-based tables, getColumnValue presents
 * four columns: the performed date, the name, the text and the formatted doctor name.
 */
package casehistory.entity;

import casehistory.entity.wards.Doctor;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

@Entity
@Table(name = "EXAMINATION")
public class Examination extends TableRow implements Serializable{
    
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    /**
     * Many examinations share one CaseDisease, and the foreign key column for it is TALON_EXAM_ID.
     */
    @ManyToOne(targetEntity = CaseDisease.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "TALON_EXAM_ID")
    private CaseDisease caseDisease;
    
    /**
     * The mapping caps the name at 100 characters, but the setter stores the value unchanged.
     */
    @Column(name = "EXAM_NAME", length = 100)
    private String examName;
    
    @Column(name = "EXAM_TYPE")
    private Integer examType;
    
    /**
     * LONG VARCHAR columns, so this mapping sets no length attribute on the text or the panel.
     */
    @Column (name = "EXAM_TEXT", columnDefinition = "LONG VARCHAR")
    private String examText;
    
    @Column (name = "EXAM_PANEL", columnDefinition = "LONG VARCHAR")
    private String examPanel;
    
    /**
     * The three TIMESTAMP columns keep both date and time, though getColumnValue shows only the
     * date part of datePerformed.
     */
    @Column(name = "DATE_BEGIN")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateBegin;
    
    @Column(name = "DATE_PERFORMED")
    @Temporal( TemporalType.TIMESTAMP )
    private Date datePerformed;
    
    /**
     * The doctor is lazily loaded, and getColumnValue reads it through
     * CaseHistoryUtil.formatDoctorName.
     */
    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_ID")
    private Doctor doctor;
    
    @Column(name = "DATE_CREATE")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateCreate;
    
    @Column(name = "EXAM_ORDER")
    private Integer examOrder;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CaseDisease getCaseDisease() {
        return caseDisease;
    }

    public void setCaseDisease(CaseDisease caseDisease) {
        this.caseDisease = caseDisease;
    }
    
    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Integer getExamType() {
        return examType;
    }

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public String getExamText() {
        return examText;
    }

    public void setExamText(String examText) {
        this.examText = examText;
    }

    public String getExamPanel() {
        return examPanel;
    }

    public void setExamPanel(String examPanel) {
        this.examPanel = examPanel;
    }
    
    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Date getDatePerformed() {
        return datePerformed;
    }

    public void setDatePerformed(Date datePerformed) {
        this.datePerformed = datePerformed;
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

    public Integer getExamOrder() {
        return examOrder;
    }

    public void setExamOrder(Integer examOrder) {
        this.examOrder = examOrder;
    }

    @Override
    public Object getColumnValue(int i) {
        // A new MEDIUM date format in the default locale is built on each call, so the text of
        // column 0 follows the JVM locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        switch (i) {
            // Column 0 is the performed date, or an empty string when none is set. Columns 1 and 2
            // return the name and text unchanged, so they can be null.
            case 0: return datePerformed == null ? "" : dateFormat.format(datePerformed);
            case 1: return examName;
            case 2: return examText;
            case 3: return CaseHistoryUtil.formatDoctorName(doctor);
        }
        // Any index outside 0 to 3, including a negative one, yields an empty string.
        return "";
      }
    
}
