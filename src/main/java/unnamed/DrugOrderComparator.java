package unnamed;

import casehistory.entity.DrugAppointment;
import casehistory.entity.UnitAppointment;

import java.util.Comparator;

/**
 * Sorts DrugAppointment by ascending drug order; entries with a null order sort after
 * ordered ones and compare equal to each other.
 */
public class DrugOrderComparator implements Comparator {
	final UnitAppointment appointment;
    public DrugOrderComparator(UnitAppointment appointment) {
    	this.appointment=appointment;
    }
	public int compare(Object o1, Object o2) {
		DrugAppointment d1 = (DrugAppointment)o1;
		DrugAppointment d2 = (DrugAppointment)o2;
		if (d1.getDrugOrder()!=null && d2.getDrugOrder()!=null ){
			return d1.getDrugOrder().compareTo(d2.getDrugOrder());
		}else{
			return d1.getDrugOrder()==null ? (d2.getDrugOrder()==null ? 0 : 1) : -1;
			}
	}
}
