/*
 * JPA entity for the WARDS table that doubles as a one-column table row. It owns lists of doctors,
 * case diseases, schedules and schedule appears, each linked by a CABINET_ID column in the child's
 * table. Every list cascades all operations with orphan removal, so deleting a cabinet, or
 * dropping an item from a loaded list, deletes the child rows too.
 */
package casehistory.entity.wards;

import casehistory.entity.CaseDisease;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

@Entity
@Table(name="WARDS")
public class Cabinet extends TableRow{

	/**
	 * The key comes from the provider's TABLE generation strategy, so it stays null until the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE)
	@Column(name="ID")
	private Integer id;
	
	/**
	 * A raw list whose element type comes only from targetEntity, so callers must add Doctor
	 * instances.
	 */
	@OneToMany(targetEntity = Doctor.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "CABINET_ID")
	private List listDoctor=new ArrayList();
	
	
	@OneToMany(targetEntity = CaseDisease.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "CABINET_ID")
	private List listCaseDisease=new ArrayList();
	
	@OneToMany(targetEntity = Shedule.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "CABINET_ID")
	private List listShedule=new ArrayList();

	@OneToMany(targetEntity = SheduleAppear.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "CABINET_ID")
	private List listSheduleAppear=new ArrayList();
	
	@Column(name="WARD_NAME", length=30)
	private String cabinetName;
	
	/**
	 * Stored in the DELETED column and may be null as well as true or false.
	 */
	@Column(name="DELETED")
	private Boolean deleted;
	
	/**
	 * Equality is by id only, and the result is false whenever either id is null.
	 */
	public boolean equals(Object p){
		Cabinet that=(Cabinet) p;
		if(id!=null&&that!=null&&that.getId()!=null) return id.equals(that.getId());
		else return false;	
	}

	public List getListShedule() {
		return listShedule;
	}

	public void setListShedule(List listShedule) {
		this.listShedule = listShedule;
	}

	public List getListSheduleAppear() {
		return listSheduleAppear;
	}

	public void setListSheduleAppear(List listSheduleAppear) {
		this.listSheduleAppear = listSheduleAppear;
	}

	public List getListDoctor() {
		return listDoctor;
	}

	public void setListDoctor(List listDoctor) {
		this.listDoctor = listDoctor;
	}

	public List getListCaseDisease() {
		return listCaseDisease;
	}

	public void setListCaseDisease(List listCaseDisease) {
		this.listCaseDisease = listCaseDisease;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
	
	public Integer getId(){
		return id;
	}
	
	public String getCabinetName() {
		return cabinetName;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setCabinetName(String cabinetName) {
		this.cabinetName = cabinetName;
	}
	/**
	 * The name doubles as the display text, so a cabinet with no name returns null here.
	 */
	public String toString(){
		return getCabinetName();
	}

	/**
	 * Every column index returns the name, so the row shows a single value.
	 */
	public Object getColumnValue(int column) {
		return cabinetName;
	}
}
