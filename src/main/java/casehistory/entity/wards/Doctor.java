/*
 * JPA entity for the DOCTOR table holding a staff member's name parts, post, identifier, password,
 * role level and cabinet, rendered as a four-column table row. It owns case diseases, notes, unit
 * appointments, schedule appears and cancelled appointments, each linked by a column in the
 * child's table. All of these cascade every operation and remove orphans, so deleting a doctor
 * deletes those rows. The cabinet reference writes CABINET_ID in this table, the same column that
 * Cabinet's doctor list joins on.
 */
package casehistory.entity.wards;

import casehistory.entity.CaseDisease;
import casehistory.entity.Note;
import casehistory.entity.SheduleAppear;
import casehistory.entity.UnitAppointment;

import java.io.Serializable;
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;
import unnamed.RoleCatalog;

@Entity
@Table(name="DOCTOR")
public class Doctor extends TableRow implements Serializable {
	
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE)
	@Column(name="ID")
	private Integer id;
	
	/**
	 * Joined on a DOCTOR_ID column in the case-disease table, which is separate from this table's
	 * own DOCTOR_ID column mapped to doctorId.
	 */
	@OneToMany(targetEntity = CaseDisease.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "DOCTOR_ID")
	private  List listTalon=new ArrayList();
	
	@OneToMany(targetEntity = Note.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "DOCTOR_ID")
	private  List listNote=new ArrayList();
	
	@OneToMany(targetEntity = UnitAppointment.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "DOCTOR_ID")
	private List listUnitAppointment=new ArrayList();
	
	@OneToMany(targetEntity = SheduleAppear.class, fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, orphanRemoval=true)
	@JoinColumn(name = "DOCTOR_ID")
	private List listSheduleAppear=new ArrayList();
	
	/**
	 * Same target entity as listUnitAppointment but joined on DOCTOR_CANCELED_ID. An appointment
	 * can therefore sit in one doctor's list and another doctor's cancelled list.
	 */
	@OneToMany(targetEntity = UnitAppointment.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval=true)
	@JoinColumn(name = "DOCTOR_CANCELED_ID")
	private List listUnitAppointmentCancel=new ArrayList();
	
	@ManyToOne
	@JoinColumn(name = "CABINET_ID")
	private Cabinet cabinet;
	
	@Column(name="DOCTOR_NAME", length=30)
	private String name;
	@Column(name="DOCTOR_PATRONYMIC", length=30)
	private String patronymic;
	@Column(name="DOCTOR_SURNAME", length=30)
	private String surname;
	@Column(name="POST", length=30)
	private String post;
	/**
	 * A string identifier of up to 20 characters, separate from the generated id key.
	 */
	@Column(name="DOCTOR_ID", length=20)
	private String doctorId;
	@Column(name="PASSWORD", length=30)
	private String password;
	@Column(name="DELETED")
	private Boolean deleted;
	/**
	 * Stored in CLIENT_CODE, the same column name the other entities here use for their
	 * doctorCode.
	 */
	@Column(name="CLIENT_CODE")
	private Integer doctorCode;
	
	/**
	 * Returns an empty string when there is no surname and the literal admin for that surname.
	 * Otherwise it returns the full name built from surname, name and patronymic.
	 */
	public String toString(){
		if(surname==null) return "";
		if(surname.equals("admin"))return "admin";
		return CaseHistoryUtil.formatFullName(surname, name, patronymic);
	}
	public Integer getDoctorCode() {
		return doctorCode;
	}
	/**
	 * Columns are 0 name, 1 post, 2 role name looked up from level in RoleCatalog, and 3 cabinet
	 * name or an empty string. Any other index gives null.
	 */
	public Object getColumnValue(int column) {
		switch (column) {
		case 0:
			String n = "";
			String p = "";
			if (name != null && !name.isEmpty()) {
				n = name + " ";
			}
			if (patronymic != null && !patronymic.isEmpty()) {
				p = patronymic;
			}
			// Surname S, name N and patronymic P give "S N P". With no patronymic the result is "S
			// N " with a trailing space, and with neither it is "S ".
			return surname + " " + n + p;
		case 1:
			return post;
		case 2:
			return RoleCatalog.getNameByLevel(level);
		case 3:
			if (cabinet != null) {
				return cabinet.getCabinetName();
			} else {
				return "";
			}

		default:
			return null;
		}
	}
	
	

	public void setDoctorCode(Integer doctorCode) {
		this.doctorCode = doctorCode;
	}
	/**
	 * Equal only when both ids are non-null and match, so a doctor with a null id is not equal
	 * even to itself.
	 */
	public boolean equals(Object p){
		if(!(p instanceof Doctor)) return false;
		Doctor that=(Doctor) p;
		if(id!=null&&that!=null&&that.getId()!=null) return id.equals(that.getId());
		else return false;	
	}
	/**
	 * Matches equals by hashing the id, with 0 for a null id.
	 */
	public int hashCode(){
		return id==null ? 0 : id.hashCode();
	}

	
	public List getListSheduleAppear() {
		return listSheduleAppear;
	}

	public void setListSheduleAppear(List listSheduleAppear) {
		this.listSheduleAppear = listSheduleAppear;
	}

	public Cabinet getCabinet() {
		return cabinet;
	}

	public void setCabinet(Cabinet cabinet) {
		this.cabinet = cabinet;
	}

	public List getListUnitAppointmentCancel() {
		return listUnitAppointmentCancel;
	}

	public void setListUnitAppointmentCancel(List listUnitAppointmentCancel) {
		this.listUnitAppointmentCancel = listUnitAppointmentCancel;
	}

	public List getListUnitAppointment() {
		return listUnitAppointment;
	}

	public void setListUnitAppointment(List listUnitAppointment) {
		this.listUnitAppointment = listUnitAppointment;
	}

	public void setListNote(List listNote) {
		this.listNote = listNote;
	}

	public List getListNote() {
		return listNote;
	}

	public List getListTalon() {
		return listTalon;
	}

	public void setListTalon(List listTalon) {
		this.listTalon = listTalon;
	}
	
	/**
	 * Role level that RoleCatalog maps to a name for column 2, and that the unclosed-case row
	 * compares with the nurse level.
	 */
	@Column(name="LEVEL")
	private Integer level;

	public void setLevel(Integer level) {
		this.level=level;
	}

	public Integer getLevel() {
		return level;
	}
	
	public void setPost(String post) {
		this.post = post;
	}

	public String getPost() {
		return post;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}
	
	public void setDeleted(Boolean deleted){
		this.deleted=deleted;
	}
	
	public Boolean getDeleted(){
		return deleted;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getName() {
		return name;
	}

	public String getPatronymic() {
		return patronymic;
	}

	public String getSurname() {
		return surname;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPatronymic(String patronymic) {
		this.patronymic = patronymic;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	

	
}
