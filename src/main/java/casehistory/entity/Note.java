/*
 * Maps one NOTES row: a named, typed note with long text and template bodies, creation and note
 * timestamps, an order number and the authoring Doctor. It is attached to an Appearance through
 * NOTE_ID. In TableRow-based tables it appears as a single column holding the note name.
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
@Table(name = "NOTES" )
public class Note extends TableRow implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    /**
     * Unlike doctor, this ManyToOne sets no fetch type, so the JPA default of eager fetching
     * applies and loading a note also loads its Appearance.
     */
    @ManyToOne
    @JoinColumn(name = "NOTE_ID")
    private Appearance appear;
    
    @ManyToOne(targetEntity = Doctor.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOCTOR_ID")
    private Doctor doctor;
    
    /**
     * DATE_CREATE and DATE_NOTE are separate timestamps. Neither is filled in automatically here,
     * so callers set both.
     */
    @Column(name = "DATE_CREATE")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateCreate;
    
    @Column(name = "DATE_NOTE")
    @Temporal( TemporalType.TIMESTAMP )
    private Date dateNote;

    @Column(name = "NOTE_TEXT", columnDefinition = "LONG VARCHAR")
    private String noteText;
    
    /**
     * Text and template are LONG VARCHAR columns with no length attribute in this mapping, unlike
     * noteName.
     */
    @Column(name = "NOTE_TEMPLATE", columnDefinition = "LONG VARCHAR")
    private String noteTemplate;
    
    /**
     * The column limits the name to 50 characters, the same width setNoteName passes to
     * CaseHistoryUtil.truncate.
     */
    @Column(name = "NOTE_NAME", length = 50)
    private String noteName;
    
    @Column(name = "NOTE_TYPE")
    private Integer noteType;
    
    /**
     * The order number is a plain column, and nothing in this class keeps it unique or contiguous
     * among notes.
     */
    @Column(name = "ORDER_NUMBER")
    private Integer orderNumber;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Appearance getAppear() {
        return appear;
    }

    public void setAppear(Appearance appear) {
        this.appear = appear;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setNoteType(Integer noteType) {
        this.noteType = noteType;
    }

    public Integer getNoteType() {
        return noteType;
    }
    
    @Override
    public Integer getId() {
        return id;
    }

    public void setNoteTemplate(String noteTemplate) {
        this.noteTemplate = noteTemplate;
    }

    public String getNoteTemplate() {
        return noteTemplate;
    }
    
    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        // Passes the name through CaseHistoryUtil.truncate with the limit 50, which matches the
        // NOTE_NAME column width, before storing it.
        this.noteName = CaseHistoryUtil.truncate(noteName,50);
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }
    
    public Date getDateCreate() {
        return dateCreate;
    }
    
    public Date getDateNote() {
        return dateNote;
    }
    
    public String getNoteText() {
        return noteText;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }

    public void setDateCreate(Date dateCreate) {
        this.dateCreate = dateCreate;
    }
    
    public void setDateNote(Date dateNote) {
        this.dateNote = dateNote;
    }
    
    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    @Override
    public Object getColumnValue(int i) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Only column 0 is filled, with the note name, which may be null. Every other index yields
        // an empty string.
        switch (i) {
        case 0: return noteName;
        }
        return "";
    }
    
}
