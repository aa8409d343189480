/*
 * Combo box model over the doctors returned by HospitalDao.listDoctorsNotAdmin, with the login
 * session's admin inserted at index 0 so it is listed first. The selection lives only in a field,
 * and listener registration is ignored, so views are never told when the list or the selection
 * changes.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class DoctorComboModel3 implements ComboBoxModel{
    /**
     * The constructor inserts into this list, so the list returned must support add(0, ...) or
     * construction fails.
     */
    private final List doctors = HospitalDao.listDoctorsNotAdmin();
    private Doctor selectedDoctor;

    public DoctorComboModel3() {
        LoginSession loginSession = LoginSession.getInstance();
        //Администратор на первом месте
        doctors.add(0, loginSession.loadOrCreateAdmin());
    }
    
    @Override
    public void setSelectedItem(Object o) {
        // The cast is unchecked, so any non-null value that is not a Doctor throws
        // ClassCastException.
        selectedDoctor = (Doctor) o;
    }

    @Override
    public Object getSelectedItem() {
        return selectedDoctor;
    }

    @Override
    public int getSize() {
        return doctors.size();
    }

    public Doctor getDoctorAt(int index) {
        return (Doctor) doctors.get(index);
    }

    @Override
    public void addListDataListener(ListDataListener ll) {}

    @Override
    public void removeListDataListener(ListDataListener ll) {}

    @Override
    public Object getElementAt(int index) {
        return getDoctorAt(index);
    }
    
}
