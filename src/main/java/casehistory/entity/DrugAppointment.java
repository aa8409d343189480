/*
 * Maps one DRUG_APPOINTMENT row, which links a Drug to a UnitAppointment and stores an order
 * value. Through getColumnValue from TableRow it shows the drug's name, form and dose as table
 * cells. Identity in equals and hashCode rests only on the generated id.
 */
package casehistory.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

@Entity
@Table(name = "DRUG_APPOINTMENT")
public class DrugAppointment extends TableRow implements Serializable{
 
    /**
     * The id comes from a generator table managed by the JPA provider, so it stays null until the
     * entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    @OneToOne(targetEntity = Drug.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "DRUG_TABLE_ID")
    private Drug drug;
    
    /**
     * Many appointments can point to the same UnitAppointment through the UNIT_ID column.
     */
    @ManyToOne(targetEntity = UnitAppointment.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIT_ID")
    private UnitAppointment unitAppointment;
    
    @Column(name = "DRUG_ORDER")
    private Integer drugOrder;

    public DrugAppointment() { }
    
    /**
     * Two appointments are equal when their ids are equal and not null; the drug, unit and order
     * are not compared.
     */
    @Override
    public boolean equals (Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrugAppointment)) {
            return false;
        }
        if (getId() != null && getId().equals(((DrugAppointment) obj).getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // While id is null this uses the identity hash, which matches equals: an unsaved instance
        // equals only itself. The hash changes once an id is set.
        return getId() == null ? System.identityHashCode(this) : getId().hashCode();
    }

    public Integer getDrugOrder() {
        return drugOrder;
    }

    public void setDrugOrder(Integer drugOrder) {
        this.drugOrder = drugOrder;
    }
    
    public DrugAppointment(Drug drug) {
        this.drug = drug;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public Drug getDrug() {
        return drug;
    }

    public UnitAppointment getUnitAppointment() {
        return unitAppointment;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }

    public void setDrug(Drug drug) {
        this.drug = drug;
    }

    public void setUnitAppointment(UnitAppointment unitAppointment) {
        this.unitAppointment = unitAppointment;
    }

    @Override
    public Object getColumnValue(int i) {
    	
        // With no drug, every column index yields an empty string. With a drug, indices 0 to 2
        // give name, form and dose, and any other index falls through to the empty string; for
        // example, index 3 returns "".
        if (drug != null){
            switch (i) {
                case 0: return drug.getDrugName();
                case 1: return drug.getForm();
                case 2: return drug.getDosis();
            }
        }
        return "";
    }
    
}
