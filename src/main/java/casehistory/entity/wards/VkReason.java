/*
 * Maps one VK_REASON catalog row through JPA: a table-generated id, the reason text of up to 150
 * characters in a column named like the field, and the owning doctor's code.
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
@Table(name = "VK_REASON")
public class VkReason extends TableRow implements HasDoctorCode {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;

	@Column(name = "VK_REASON", length = 150)
	private String vkReason;

	/**
	 * Kept in CLIENT_CODE; null until set.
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

	public Integer getId() {
		return id;
	}

	public String getVkReason() {
		return vkReason;
	}

	public void setVkReason(String vkReason) {
		this.vkReason = vkReason;
	}

	/**
	 * Any column index returns the reason text, so the row shows as one cell.
	 */
	public Object getColumnValue(int column) {
		return vkReason;
	}
}
