/*
 * Maps one VK_TARGET catalog row through JPA: a table-generated id, the target text of up to 150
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
@Table(name = "VK_TARGET")
public class VkTarget extends TableRow implements HasDoctorCode {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;

	@Column(name = "VK_TARGET", length = 150)
	private String vkTarget;

	/**
	 * CLIENT_CODE column; an Integer, so null until a code is set.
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

	public String getVkTarget() {
		return vkTarget;
	}

	public void setVkTarget(String vkTarget) {
		this.vkTarget = vkTarget;
	}

	/**
	 * The target text is returned for every column index, so the row is a single cell.
	 */
	public Object getColumnValue(int column) {
		return vkTarget;
	}
}
