/*
 * A JPA entity for the DRUG table holding DRUG_NAME, DRUG_FORM and DOSIS strings, a doctor code
 * and a deleted flag. It implements HasDoctorCode through getDoctorCode, compares by generated id,
 * and implements TableRow's getColumnValue to expose the three strings as columns 0 to 2.
 */
package casehistory.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

import unnamed.HasDoctorCode;

@Entity
@Table(name = "DRUG")
public class Drug extends TableRow implements HasDoctorCode, Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "DRUG_NAME", length = 250)
    private String                        drugName;
    @Column(name = "DRUG_FORM", length = 50)
    private String                        form;
    @Column(name = "DOSIS", length = 20)
    private String                        dosis;
    /**
     * The Java field doctorCode is stored in column CLIENT_CODE, and setDoctorCode's parameter
     * carries that column's name.
     */
    @Column(name = "CLIENT_CODE")
    private Integer doctorCode;
    @Column
            (name = "DELETED")
    private Boolean deleted;

    @Override
    public Integer getId() {
        return id;
    }

    /**
     * Equality is by id alone. Any argument that is not a Drug gives false. A drug without an id
     * is equal only to itself.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Drug)) {
            return false;
        }
        Drug drug = (Drug) object;
        // As a result, two distinct unsaved instances with the same name, form and dosis are
        // unequal. Ids are compared with Integer.equals, so two boxed 5s match even when they are
        // different objects.
        if (id == null || drug == null || drug.getId() == null) {
            return false;
        }
        return id.equals(drug.getId());
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getForm() {
        return form;
    }

    public String getDosis() {
        return dosis;
    }

    @Override
    public Integer getDoctorCode() {
        return doctorCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setDosis(String dosis) {
        this.dosis = dosis;
    }

    public void setDoctorCode(Integer clientCode) {
        this.doctorCode = clientCode;
    }

    /**
     * Any index outside 0 to 2, including a negative one, returns null instead of throwing. A
     * caller showing three columns gets name, form and dosis in that order.
     */
    @Override
    public Object getColumnValue(int idx) {
        switch (idx) {
            case 0:
                return drugName;
            case 1:
                return form;
            case 2:
                return dosis;
            default:
                return null;
        }
    }
}
