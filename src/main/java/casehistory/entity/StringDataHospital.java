/*
 * Maps one row of STRING_DATA_HOSPITAL through JPA with a table-generated id; the class holds only
 * the key and its text.
 */
package casehistory.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One hospital-wide setting: a key (CORPORATE_NAME, CHECK_NEXT_APPEAR, ...) and its text value.
 */
@Entity
@Table(name = "STRING_DATA_HOSPITAL")
public class StringDataHospital {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    /**
     * Up to 50 characters in KEY_VALUE, while the value may hold 500; the mapping declares no
     * unique constraint, so one key may occur in more than one row.
     */
    @Column(name = "KEY_VALUE", length = 50)
    private String key;

    @Column(name = "VALUE_TEXT", length = 500)
    private String value;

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
}
