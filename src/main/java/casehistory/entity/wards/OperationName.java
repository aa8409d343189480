/*
 * Maps one OPERATION_NAME catalog row through JPA: a table-generated id, an operation name of up
 * to 150 characters and the code of the doctor the entry belongs to.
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
@Table(name = "OPERATION_NAME")
public class OperationName extends TableRow implements HasDoctorCode {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;

	@Column(name = "OPERATION_NAME", length = 150)
	private String operationName;

	/**
	 * Stored in CLIENT_CODE; null until a code is set.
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

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * Returns the operation name for every column index, so a table built on these rows needs one
	 * column.
	 */
	public Object getColumnValue(int column) {
		return operationName;
	}
}
