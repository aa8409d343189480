package casehistory.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One option of one user (font settings and the like): key, text value and the doctor code,
 * which is null for options shared by all users.
 */
@Entity
@Table(name = "USER_OPTIONS")
public class UserOptions {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "KEY_VALUE", length = 50)
    private String key;

    @Column(name = "VALUE_TEXT", length = 500)
    private String value;

    @Column(name = "CLIENT_CODE")
    private Integer doctorCode;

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
}
