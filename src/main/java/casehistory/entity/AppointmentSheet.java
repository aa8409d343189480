/*
 * Holds the appointment units of one case as an owned list. It returns them ordered by
 * PurposeOrderComparator, either as a sorted copy or wrapped for table display. The case holds the
 * one-to-one link through its appointmentSheet field.
 */
package casehistory.entity;

import casehistory.entity.forTable.AppointmentSheetForTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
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

import unnamed.PurposeOrderComparator;

@Entity
@Table(name = "APPOINTMENT_SHEET")
public class AppointmentSheet implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    /**
     * Inverse side: the stored link is on CaseDisease.appointmentSheet, so setting only talon here
     * does not persist the relation.
     */
    @OneToOne(mappedBy = "appointmentSheet")
    private CaseDisease talon;
    
    /**
     * Units are saved and deleted with the sheet, and a unit removed from the list is deleted.
     * SHEET_ID is the foreign key in the unit table.
     */
    @OneToMany(targetEntity = UnitAppointment.class, fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "SHEET_ID")
    private List listUnit = new ArrayList();

    public Integer getId() {
        return id;
    }

    public CaseDisease getTalon() {
        return talon;
    }

    public List getListUnit() {
        return listUnit;
    }
    
    /**
     * Copies the units into a new list and sorts only the copy, so the stored order of listUnit
     * stays as it was.
     */
    public List getSortedListUnit(){
        List list = new ArrayList();
        for (UnitAppointment unit : (List<UnitAppointment>)this.listUnit)
            list.add(unit);
        Collections.sort(list, new PurposeOrderComparator(this));
        return list;
    }
    
    public List getListTableRow(){
        List list = new ArrayList();
        // Unlike getSortedListUnit, this sorts the stored listUnit itself, so the entity's own
        // collection is reordered. Each unit is then wrapped in an AppointmentSheetForTable in
        // that order.
        Collections.sort(this.listUnit, new PurposeOrderComparator(this));
        for (UnitAppointment unit : (List<UnitAppointment>)this.listUnit)
            list.add(new AppointmentSheetForTable(unit));
        return list;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTalon(CaseDisease talon) {
        this.talon = talon;
    }

    public void setListUnit(List listUnit) {
        this.listUnit = listUnit;
    }
    
}
