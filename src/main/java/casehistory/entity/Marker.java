/*
 * Maps one MARKER row holding a client code, a client name and an entry date under a generated id.
 * Unlike DrugAppointment, Examination and Note, it does not extend TableRow, and it has only plain
 * accessors.
 */
package casehistory.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "MARKER")
public class Marker implements Serializable{
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    @Column(name = "CLIENT_CODE")
    private Integer clientCode;
    
    /**
     * The mapping caps the name at 50 characters, and the setter passes the value through
     * unchanged.
     */
    @Column(name = "CLIENT_NAME", length = 50)
    private String clientName;
    
    /**
     * Stored as DATE, so any time of day in the Date set here is not kept in the column.
     */
    @Column(name = "DATE_ENTER")
    @Temporal( TemporalType.DATE )
    private Date dateEnter;
    
	public Integer getId() {
		return id;
	}
	
	public void setClientName(String clientName) {
        this.clientName = clientName;
    }
	
	public Integer getClientCode() {
		return clientCode;
	}
	
	public String getClientName() {
		return clientName;
	}
	
	public Date getDateEnter() {
		return dateEnter;
	}
	
	public void setId(Integer id) {
		this.id = id;
    }
	
	public void setClientCode(Integer clientCode) {
		this.clientCode = clientCode;
    }
	
	public void setDateEnter(Date dateEnter) {
		this.dateEnter = dateEnter;
    }
	
}
