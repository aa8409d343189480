/*
 * Orders UnitAppointment objects by ascending purpose order, using the order value's compareTo; a
 * null appointment on either side makes the pair compare equal.
 */
package unnamed;

import casehistory.entity.AppointmentSheet;
import casehistory.entity.UnitAppointment;

import java.util.Comparator;

public class PurposeOrderComparator implements Comparator {
	final AppointmentSheet sheet;
    public PurposeOrderComparator(AppointmentSheet sheet) {
    	this.sheet=sheet;
    }
	public int comparePurposeOrder(UnitAppointment p1, UnitAppointment p2){
		if (p1!=null && p2!=null){
			return p1.getPurposeOrder().compareTo(p2.getPurposeOrder());

		}else{
			return 0;
			}
	}
    public int compare(Object o1, Object o2) {
    	// Elements must be UnitAppointment, or the cast throws.
    	return comparePurposeOrder((UnitAppointment)o1, (UnitAppointment)o2);
    }
}
