/*
 * Maps one row of the DESTINATION_NAME catalog through JPA: a table-generated id, a name of up to
 * 150 characters and the code of the doctor it belongs to. As a TableRow it shows as one cell, the
 * name.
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
@Table(name = "DESTINATION_NAME")
public class DestinationName extends TableRow implements HasDoctorCode {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;

	@Column(name = "DESTINATION_NAME", length = 150)
	private String destinationName;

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

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	/**
	 * Every column index returns the name, so the table needs only one column.
	 */
	public Object getColumnValue(int column) {
		return destinationName;
	}
}
