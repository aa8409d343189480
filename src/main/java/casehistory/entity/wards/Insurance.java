/*
 * JPA entity for the INSURANCE table that describes an insurer by name, address, OGRN code and
 * type, and shows it as a four-column table row. It holds no links to other entities.
 */
package casehistory.entity.wards;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

@Entity
@Table(name="INSURANCE")
public class Insurance extends TableRow implements Serializable {
	
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE)
	@Column(name="ID")
	private Integer id;
	@Column(name="SMO_NAME", length=100)
	private String smoName;
	@Column(name="ADRESS", length=150)
	private String adress;
	@Column(name="OGRN", length=20)
	private String ogrn;
	/**
	 * Type code for column 0: the values 0 and 1 get labels, and any other value or null shows as
	 * blank.
	 */
	@Column(name="SMO_TYPE")
	private Integer smoType;
	@Column(name="DELETED")
	private Boolean deleted;
	@Column(name="CLIENT_CODE")
	private Integer doctorCode;
	
	
	public void setDoctorCode(Integer doctorCode) {
		this.doctorCode = doctorCode;
	}
	public Integer getDoctorCode() {
		return doctorCode;
	}
	public String getSmoName() {
		return smoName;
	}
	public void setSmoName(String smoName) {
		this.smoName = smoName;
	}
	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
	public String getOgrn() {
		return ogrn;
	}
	public void setOgrn(String ogrn) {
		this.ogrn = ogrn;
	}
	public Integer getSmoType() {
		return smoType;
	}
	public void setSmoType(Integer smoType) {
		this.smoType = smoType;
	}

	public Boolean getDeleted() {
		return deleted;
	}
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
	/**
	 * The display text is the insurer name, which is null when unset.
	 */
	public String toString(){
		return smoName;
	}
	/**
	 * Equality is by id only, and the result is false when either id is null.
	 */
	public boolean equals(Object p){
		Insurance that=(Insurance) p;
		if(id!=null&&that!=null&&that.getId()!=null) return id.equals(that.getId());
		else return false;	
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * Columns are 0 type label, 1 name, 2 address as stored (possibly null), and 3 OGRN or an
	 * empty string. Any other index gives null. For example, smoType 1 shows "ДМС" and smoType 2
	 * shows "".
	 */
	public Object getColumnValue(int column) {
		switch (column) {
		case 0:
			if (smoType != null) {
				if (smoType == 0) {
					return "ОМС";
				} else if (smoType == 1) {
					return "ДМС";
				}
				else return "";
			} else {
				return "";
			}
		case 1:
			return smoName;
		case 2:
			return adress;
		case 3:
			if (ogrn != null) {
				return ogrn;
			} else {
				return "";
			}
		default:
			return null;
		}
	}
	
}
