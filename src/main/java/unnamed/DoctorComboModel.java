/*
 * Combo box model of the doctors from HospitalDao.listDoctorsNotAdmin, loaded once at
 * construction, with a null entry first that means no doctor. The selection is kept in its own
 * field rather than in the list.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class DoctorComboModel implements ComboBoxModel {

        private final List doctors;
        private Doctor selectedDoctor;
        
        DoctorComboModel() {
            doctors = HospitalDao.listDoctorsNotAdmin();
            // Index 0 is always this null entry, so setSelectedIndex(0) in FilterDialog2 selects
            // no doctor and saveTo then stores a null doctor id.
            doctors.add(0, null);
        }
        
        @Override
        public void setSelectedItem(Object o) {
            // Accepts only a Doctor or null; any other object throws ClassCastException.
            selectedDoctor = (Doctor)o;
        }

        @Override
        public Object getSelectedItem() {
            return selectedDoctor;
        }

        @Override
        public int getSize() {
            return doctors.size();
        }

        @Override
        public Object getElementAt(int i) {
            return getDoctorAt(i);
        }

        public Doctor getDoctorAt(int i) {
            return (Doctor)doctors.get(i);
        }

        /**
         * Listeners are not stored, so this model never fires list-data events.
         */
        public void addListDataListener(ListDataListener ll) {
        }

        public void removeListDataListener(ListDataListener ll) {
        }
    }
