/*
 * Holds one process-wide login state: a status code, the logged-in doctor's id and the doctor
 * entity. The state is created lazily from stored preferences and written back by save. When no
 * doctor is loaded, getDoctor falls back to an account with surname admin, loading it or else
 * creating and storing it, so getDoctor never returns null. Admin status is decided only by that
 * surname. Callers change the doctor through setDoctor or changePassword and then call save to
 * persist the id.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.io.Serializable;

public class LoginSession implements Serializable {

    public static final Integer STATUS_DEFAULT   = 201;
    public static final Integer STATUS_SECONDARY = 205;
    public static final Integer STATUS_TERTIARY  = 209;


    private Integer status;
    private Integer doctorId;
    private Doctor doctor;
    /**
     * The single shared instance, built on the first getInstance call; later calls return the same
     * object.
     */
    private static LoginSession instance = null;

    private LoginSession() {
        status = STATUS_DEFAULT;
        doctorId = null;
        doctor = null;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public static LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
            // When the preferences are missing, status defaults to STATUS_SECONDARY rather than
            // the constructor's STATUS_DEFAULT, and the doctor id defaults to 0.
            instance.setStatus(PreferencesStore.getInt2("aj", "LOGIN_STATUS", STATUS_SECONDARY));
            instance.doctorId = PreferencesStore.getInt2("aj", "DOCTOR_ID", 0);
            if (instance.doctorId != null) {
                // A null result here leaves doctor null, and getDoctor later substitutes the admin
                // account.
                instance.doctor = HospitalDao.findDoctor(instance.doctorId);
            }
            else {
                instance.doctor = instance.loadOrCreateAdmin();
            }
        }
        return instance;
    }

    public static void save() {
        // Before any getInstance call there is nothing to save, so this does nothing.
        if (instance != null) {
            PreferencesStore.putInteger("aj", "LOGIN_STATUS", instance.status);
            PreferencesStore.putInteger("aj", "DOCTOR_ID", instance.doctorId);
        }
    }

    /**
     * The surname comparison is exact and case-sensitive, so a doctor surnamed Admin is not
     * treated as admin.
     */
    public boolean isAdmin() {
        if (getDoctor().getSurname().equals("admin")) {
            return true;
        }
        return false;
    }

    public Doctor getDoctor() {
        if (doctor != null) {
            return doctor;
        } 
        doctor = loadOrCreateAdmin();
        return doctor;
    }

    public String getCabinetName2() {
        String name = "";
        if (getDoctor().getCabinet() != null) {
            name = getDoctor().getCabinet().getCabinetName();
        }
        return name;
    }

    /**
     * Admin gets null; any other doctor gets its doctor code, or its id when the code is null. A
     * doctor with code 17 and id 4 yields 17, and one with no code and id 4 yields 4.
     */
    public Integer getDoctorCodeOrId() {
        if (isAdmin()) {
            return null;
        }
        else {
            if (getDoctor().getDoctorCode() == null) {
                return getDoctor().getId();
            }
            else {
                return getDoctor().getDoctorCode();
            }
        }
    }

    /**
     * Looks up the doctor surnamed admin. If none exists, it builds one with admin level, no
     * cabinet and password admin, saves it through HospitalDao and returns that new object.
     */
    public Doctor loadOrCreateAdmin() {
        Doctor admin = null;
        admin = HospitalDao.findDoctorBySurname("admin");
        if (admin == null) {
            Doctor d = new Doctor();
            d.setSurname("admin");
            d.setCabinet(null);
            d.setLevel(RoleCatalog.LEVEL_ADMIN);
            d.setPassword("admin");
            HospitalDao.saveDoctor(d);
            return d;
        }
        else {
            return admin;
        }
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void changePassword(Doctor doctor, String newPassword) {
        // The admin account's password is left unchanged and nothing is saved.
        if (doctor.getSurname().equals("admin")) {
            // Cannot change admin's password
            return;
        }
        doctor.setPassword(newPassword);
        HospitalDao.saveDoctor(doctor);
        // Records this doctor's id as the session's doctor id, which the next save writes to
        // preferences.
        this.doctorId = doctor.getId();
    }

    public void setDoctor(Doctor doctor) {
        // Keeps doctorId and doctor in step; a null doctor throws here.
        this.doctorId = doctor.getId();
        this.doctor = doctor;
    }
}
