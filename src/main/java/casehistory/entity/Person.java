/*
 * Maps one Person row: name parts, birth and entry dates, telephones, address, work, disability
 * and benefit codes, a card number with postfix and a deleted flag. A person also owns one
 * Document and two collections, of CaseDisease and of Dispensary records. All three are cascaded
 * with orphan removal, so persisting, merging or removing a person carries through to them, and
 * dropping one from the person deletes its row. Accessors are plain, and toString shows only the
 * id.
 */
package casehistory.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Person")

public class Person implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    /**
     * Person owns the foreign key DOCUMENT_ID. Because of cascade ALL and orphan removal,
     * replacing or clearing the document deletes the previous Document row at flush.
     */
    @OneToOne(targetEntity = Document.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "DOCUMENT_ID")
    private Document document;

    /**
     * A one-to-many with a join column and no mappedBy, so the PERSON_ID column lives in the
     * CaseDisease table but is written from this side. Removing an element deletes that
     * CaseDisease row. The List is raw, so its element type is not checked at compile time; only
     * targetEntity names CaseDisease.
     */
    @OneToMany(targetEntity = CaseDisease.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "PERSON_ID")
    private List listTalon = new ArrayList<>();

    /**
     * Same ownership pattern as listTalon: Dispensary rows carry PERSON_ID and are deleted when
     * dropped from this list.
     */
    @OneToMany(targetEntity = Dispensary.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "PERSON_ID")
    private List listDispensary = new ArrayList<>();
    
    /**
     * The mapping caps each name part at 50 characters, and no setter here truncates them.
     */
    @Column(name = "SURNAME", length = 50)
    private String surname;
    
    @Column(name = "NAME", length = 50)
    private String name;
    
    @Column(name = "PATRONYMIC", length = 50)
    private String patronymic;
    
    /**
     * Birth and entry dates are DATE columns, so the time of day is not stored.
     */
    @Column(name = "DATE_BIRTH")
    @Temporal( TemporalType.DATE )
    private Date dateBirth;
    
    /**
     * sex, socStatus, resident, town and the disability and benefit fields are integer codes, and
     * this class does not define what the codes mean.
     */
    @Column(name = "SEX")
    private Integer sex;
    
    @Column(name = "SOC_STATUS")
    private Integer socStatus;
    
    @Column(name = "DATE_ENTRY")
    @Temporal( TemporalType.DATE )
    private Date dateEntry;
    
    /**
     * Disability status is free text of up to 30 characters, kept alongside the coded invGroup and
     * invPrimary fields.
     */
    @Column(name = "INVALID_STATUS",length = 30)
    private String invalidStatus;
    
    /**
     * Telephone numbers are strings capped at 20 characters, so leading zeros and symbols such as
     * a plus sign are kept.
     */
    @Column(name = "MOB_TELEPHON",length = 20)
    private String mobTelephon;
    
    @Column(name = "HOUME_TELEPHON",length = 20)
    private String houmeTelephon;
    
    @Column(name = "WORK_TELEPHON",length = 20)
    private String workTelephon;

    @Column(name = "RESIDENT")
    private Integer resident;
    
    @Column(name = "TOWN")
    private Integer town;

    /**
     * The flag is a nullable Boolean, so an unset value is null rather than false, and code
     * reading it meets three states.
     */
    @Column(name = "DELETED")
    private Boolean deleted;
    
    @Column(name = "WORK_SPEC",length = 50)
    private String workSpec;
    
    @Column(name = "WORK_ADRESS",length = 100)
    private String workAdress;
    
    @Column(name = "REGION",length = 50)
    private String region;
    
    @Column(name = "DISTRICT",length = 50)
    private String district;

    @Column(name = "VILLAGE",length = 50)
    private String village;
    
    @Column(name = "STREET",length = 50)
    private String street;
    
    @Column(name = "HOUSE",length = 10)
    private String house;
    
    @Column(name = "FLAT",length = 10)
    private String flat;
    
    /**
     * The card number and its postfix are separate 10-character columns, and this class never
     * joins them.
     */
    @Column(name = "PERSON_NUMBER_CARD",length = 10)
    private String numberCard;
    
    @Column(name = "PERSON_NUMBER_CARD_POSTFIX",length = 10)
    private String numberCardPostfix;

    public String getNumberCardPostfix() {
        return numberCardPostfix;
    }

    public void setNumberCardPostfix(String numberCardPostfix) {
        this.numberCardPostfix = numberCardPostfix;
    }

    /**
     * JPA uses this no-argument constructor, and the field initializers still set both collections
     * to empty lists.
     */
    public Person() {
	}
    
  /**
   * These fields are declared among the accessors rather than with the others, but they map the
   * same way as every other column.
   */
  @Column(name = "BENEFIT")
    private Integer benefit;
    
    public Integer getBenefit() {
        return benefit;
    }

    public void setBenefit(Integer benefit) {
        this.benefit = benefit;
    }
    
    @Column(name = "INV_GROUP")
    private Integer invGroup;

    public Integer getInvGroup() {
        return invGroup;
    }

    public void setInvGroup(Integer invGroup) {
        this.invGroup = invGroup;
    }
    
    @Column(name = "INV_PRIMARY")
    private Integer invPrimary;

    public Integer getInvPrimary() {
        return invPrimary;
    }

    public void setInvPrimary(Integer invPrimary) {
        this.invPrimary = invPrimary;
    }
    
    @Column(name = "CHILD_INVALID")
    private Boolean childInvalid;

    public Boolean getChildInvalid() {
        return childInvalid;
    }

    public void setChildInvalid(Boolean childInvalid) {
        this.childInvalid = childInvalid;
    }
    
    public String getNumberCard() {
        return numberCard;
    }

    public void setNumberCard(String numberCard) {
        this.numberCard = numberCard;
    }
    
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }
    
    public String getWorkSpec() {
        return workSpec;
    }

    public void setWorkSpec(String workSpec) {
        this.workSpec = workSpec;
    }

    public String getWorkAdress() {
        return workAdress;
    }

    public void setWorkAdress(String workAdress) {
        this.workAdress = workAdress;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public List getListDispensary() {
        return listDispensary;
    }

    /**
     * Stores the given list as it is, so passing null makes getListDispensary return null.
     */
    public void setListDispensary(List listDispensary) {
        this.listDispensary = listDispensary;
    }
 
    public void setTown (Integer town) {
         this.town = town;
    }
    
    public Integer getTown () {
        return town;
    }
       
    public void setDocument(Document document) {
    	this.document = document;
    }
 
    public void setListTalon (List listTalon) {
         this.listTalon = listTalon;
    }      
       
    public Document getDocument() {
        return document;
    }
    
    public List getListTalon () {
        return listTalon;
    }  
      
    /**
     * Sets only the id, leaving every other field null and both lists empty.
     */
    public Person(Integer id) {
        this.id = id;
    }
	
    public String getSurname() {
    	return surname;
    }
    
    public void setSurname(String surname) {
    	this.surname = surname;
    }

    public String getName() {
    	return name;
    }
    
    public void setName(String name) {
    	this.name = name;
    }

    public String getPatronymic() {
    	return patronymic;
    }
    
    public void setPatronymic(String patronymic) {
    	this.patronymic = patronymic;
    }

    public Date getDateBirth() {
    	return dateBirth;
    }
    
    public void setDateBirth(Date dateBirth) {
    	this.dateBirth = dateBirth;
    }

    public Integer getSex() {
    	return sex;
    }
    
    public void setSex(Integer sex) {
    	this.sex = sex;
    }

    public Integer getSocStatus() {
    	return socStatus;
    }
    
    public void setSocStatus(Integer socStatus) {
    	this.socStatus = socStatus;
    }
  
    public Date getDateEntry() {
    	return dateEntry;
    }
    
    public void setDateEntry(Date dateEntry) {
    	this.dateEntry = dateEntry;
    }

    public String getInvalidStatus() {
    	return invalidStatus;
    }
    
    public void setInvalidStatus(String invalidStatus) {
    	this.invalidStatus = invalidStatus;
    } 
    
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    
    public String getMobTelephon() {
        return mobTelephon;
    }

    public void setMobTelephon(String mobTelephon) {
        this.mobTelephon = mobTelephon;
    }

    public String getHoumeTelephon() {
        return houmeTelephon;
    }

    public void setHoumeTelephon(String houmeTelephon) {
        this.houmeTelephon = houmeTelephon;
    }

    public String getWorkTelephon() {
        return workTelephon;
    }

    public void setWorkTelephon(String workTelephon) {
        this.workTelephon = workTelephon;
    }

    public Integer getResident() {
        return resident;
    }

    public void setResident(Integer resident) {
        this.resident = resident;
    }

    /**
     * Only the id appears, so two unsaved persons both print id=null. The class keeps Object's
     * identity-based equals and hashCode.
     */
    @Override
    public String toString() {
        return "casehistory.entity.Person[ id=" + id + " ]";
    }
}
