/*
 * Maps one row of the PURPOSE table through JPA with a table-generated id, and exposes it as a
 * TableRow whose only cell is the text. The doctor code ties the entry to one user through
 * HasDoctorCode.
 */
package casehistory.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

import unnamed.HasDoctorCode;

/**
 * An entry of the exam or the treatment-plan catalog; key (ExamTypeRegistry exam or planTreat
 * key) tells the two apart. One column: the text.
 */
@Entity
@Table(name = "PURPOSE")
public class Purpose extends TableRow implements HasDoctorCode {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "KEY_VALUE", length = 30)
    private String key;

    @Column(name = "VALUE_TEXT", length = 250)
    private String value;

    /**
     * Stored in CLIENT_CODE; an Integer, so it stays null until a code is set.
     */
    @Column(name = "CLIENT_CODE")
    private Integer doctorCode;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(Integer doctorCode) {
        this.doctorCode = doctorCode;
    }

    /**
     * Any column index, even one past the end, returns the text, so the row always shows as a
     * single cell.
     */
    public Object getColumnValue(int column) {
        return value;
    }
}
