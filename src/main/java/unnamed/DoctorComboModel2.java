/*
 * Supplies a combo box with the doctors of one cabinet whose level is one of four RoleCatalog
 * levels: admin, chief doctor, doctor or deputy doctor. The list is built once in the constructor,
 * and listener registration does nothing, so the box is never told of changes.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class DoctorComboModel2
        implements ComboBoxModel {

    private Doctor selectedDoctor;
    private final List doctors;
    final SchedulePanel owner;

    public DoctorComboModel2(SchedulePanel schedulePanel, Cabinet cabinet) {
        owner = schedulePanel;

        doctors = new ArrayList();

        // A null cabinet leaves the list empty.
        if (cabinet != null) {
            for (Doctor doctor : (List<Doctor>) cabinet.getListDoctor()) {
                // Any level other than these four is skipped.
                if (!doctor.getLevel().equals(RoleCatalog.LEVEL_ADMIN) && !doctor.getLevel().equals(RoleCatalog.LEVEL_CHIEF_DOCTOR) && !doctor.getLevel().equals(RoleCatalog.LEVEL_DOCTOR) && !doctor.getLevel().equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
                    continue;
                }
                doctors.add(doctor);
            }
        }
    }

    @Override
    public void setSelectedItem(Object o) {
        // A non-Doctor argument throws ClassCastException; getSelectedItem returns null until this
        // has been called.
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

    /**
     * Throws IndexOutOfBoundsException for i outside 0 to getSize() - 1.
     */
    public Doctor getDoctor(int i) {
        return (Doctor) doctors.get(i);
    }

    @Override
    public void addListDataListener(ListDataListener listDataListener) {
    }

    @Override
    public void removeListDataListener(ListDataListener listDataListener) {
    }

    @Override
    public Object getElementAt(int i) {
        return getDoctor(i);
    }
}
