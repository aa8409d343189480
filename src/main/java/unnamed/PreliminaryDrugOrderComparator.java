/*
 * Orders DrugAppointment objects by ascending drug order, delegating to the order value's
 * compareTo; if either appointment is null the pair compares as equal.
 */
package unnamed;

import casehistory.entity.DrugAppointment;
import casehistory.entity.forTable.AppointmentPreliminaryForTable;

import java.util.Comparator;

public class PreliminaryDrugOrderComparator implements Comparator {
	final AppointmentPreliminaryForTable table;
    public PreliminaryDrugOrderComparator(AppointmentPreliminaryForTable table) {
    	this.table=table;
    }
	public int compareDrugOrder(DrugAppointment d1, DrugAppointment d2){
		if (d1!=null && d2!=null){
			return d1.getDrugOrder().compareTo(d2.getDrugOrder());

		}else{
			return 0;
			}
	}
    public int compare(Object o1, Object o2) {
    	// Casts both arguments, so the sorted list must hold only DrugAppointment elements.
    	return compareDrugOrder((DrugAppointment)o1, (DrugAppointment)o2);
    }
}
