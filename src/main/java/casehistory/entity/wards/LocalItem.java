/*
 * JPA entity for the LOCAL_ITEM table holding a single text of up to 150 characters plus a client
 * code, shown as a one-column table row.
 */
package casehistory.entity.wards;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

import unnamed.HasDoctorCode;

@Entity
@Table(name = "LOCAL_ITEM")
public class LocalItem extends TableRow implements HasDoctorCode {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;

	@Column(name = "LOCAL_ITEM", length = 150)
	private String localItem;

	/**
	 * Stored in CLIENT_CODE and exposed through the HasDoctorCode accessors.
	 */
	@Column(name = "CLIENT_CODE")
	private Integer doctorCode;

	public void setDoctorCode(Integer doctorCode) {
		this.doctorCode = doctorCode;
	}

	public Integer getDoctorCode() {
		return doctorCode;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * The reason accessors read and write the localItem field, which is the entity's only text
	 * column.
	 */
	public void setReason(String reason) {
		this.localItem = reason;
	}
	public String getReason() {
		return localItem;
	}
	
	public Integer getId(){
		return id;
	}

	/**
	 * Any column index returns the same text.
	 */
	public Object getColumnValue(int column) {
		return localItem;
	}
}
