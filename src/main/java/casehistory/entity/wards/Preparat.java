/*
 * JPA entity for the PREPARAT table holding a name of up to 50 characters and a client code, shown
 * as a table row with one column.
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
@Table(name = "PREPARAT")
public class Preparat extends TableRow implements HasDoctorCode {

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;
	@Column(name = "NAME", length = 50)
	private String preparatName;

	/**
	 * Client code stored in CLIENT_CODE and exposed through the HasDoctorCode accessors.
	 */
	@Column(name = "CLIENT_CODE")
	private Integer doctorCode;

	public void setDoctorCode(Integer doctorCode) {
		this.doctorCode = doctorCode;
	}

	public Integer getDoctorCode() {
		return doctorCode;
	}

	public Integer getId() {
		return id;
	}

	public String getPreparatName() {
		return preparatName;
	}

	public void setPreparatName(String preparatName) {
		this.preparatName = preparatName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Declares one column to match getColumnValue, which ignores its index and returns the name.
	 */
	public int getColumnCount() {
		return 1;
		
	}

	public Object getColumnValue(int column) {
		return preparatName;
	}
}
