/*
 * JPA entity for the OPERATION_PATTERN table storing one text pattern of up to 150 characters with
 * a client code, displayed as a single-column table row.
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
@Table(name = "OPERATION_PATTERN")
public class OperationPattern extends TableRow implements HasDoctorCode {
	
	/**
	 * Empty no-argument constructor, which JPA needs to create instances when it loads rows.
	 */
	public OperationPattern(){
		
	}
	
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;
	@Column(name = "OPERATION_PATTERN", length = 150)
	private String operPattern;
	/**
	 * Client code in CLIENT_CODE, read and written through the HasDoctorCode accessors.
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
	public String getOperPattern() {
		return operPattern;
	}
	public void setOperPattern(String operPattern) {
		this.operPattern=operPattern;
	}
	public Integer getId() {
		return id;
	}
	/**
	 * Returns the pattern whatever column is asked for.
	 */
	public Object getColumnValue(int column) {

		return operPattern;
	}

}
