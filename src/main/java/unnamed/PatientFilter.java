/*
 * Holds the single shared set of patient-list filter criteria and renders it as an HTML summary.
 * getInstance creates the object on first use and fills every field from PreferencesStore entries
 * under the "jp" node; setters change it in memory, and applyToForm writes the same fields back
 * under the same keys. describe turns the set criteria into labelled clauses separated by
 * semicolons, using formatPeriod for the two date ranges and HospitalDao and IcdCodeFilter to
 * display the doctor and the diagnosis codes.
 */
package unnamed;

import casehistory.entity.wards.Doctor;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

public class PatientFilter implements Serializable {

    private String surname;
    private String numberCard;
    private Date birthdateFrom;
    private Date birthdateTo;
    private String cabinet;
    private Date dateRecievedFrom;
    private Date dateRecievedTo;
    private Integer idDoctor;
    private Boolean deleted;
    private String kodDiagnosis;
    /**
     * Created lazily by getInstance, the only place the private constructor is called.
     */
    private static PatientFilter instance;

    private PatientFilter() {
    }

    /**
     * Each clause ends with "; " so clauses chain, and the final semicolon is removed at the end.
     * Surname, card number and diagnosis code must be non-null, since isEmpty is called on them
     * directly. Example: with only surname "Iv" set, the text "фамилия начинается с - 'Iv'; " is
     * trimmed, loses its last semicolon, and is wrapped in html tags under a bold heading.
     */
    public String describe() {
        StringBuilder builder = new StringBuilder();
        if (!surname.isEmpty()) {
            builder.append("фамилия начинается с - '");
            builder.append(surname).append("'; ");
        }
        if (!numberCard.isEmpty()) {
            builder.append("номер карты - '");
            builder.append(numberCard).append("'; ");
        }
        String birthdate = formatPeriod(birthdateFrom, birthdateTo);
        if (birthdate != null) {
            builder.append("дата рождения - ");
            builder.append(birthdate);
        }

        // A cabinet of "-", even with surrounding spaces, is treated like null and adds nothing.
        if (cabinet != null && (!cabinet.trim().equals("-"))) {
            builder.append("кабинет - '");
            builder.append(cabinet).append("'; ");
        }
        String dateReceived = formatPeriod(dateRecievedFrom, dateRecievedTo);
        if (dateReceived != null) {
            builder.append("дата посещения - ");
            builder.append(dateReceived);
        }

        // The doctor is looked up on every call; an id with no matching doctor adds no clause.
        if (idDoctor != null) {
            Doctor doctor = HospitalDao.findDoctor(idDoctor);
            if (doctor != null) {
                builder.append("лечащий врач - '").append(doctor.toString()).append("'; ");
            }
        }
        if (!kodDiagnosis.isEmpty()) {
            builder.append("коды диагноза - '");
            builder.append(new IcdCodeFilter(this.kodDiagnosis).buildDisplayString()).append("'; ");

        }
        // Only an explicit true adds the clause; null and false both leave it out.
        if (deleted != null && deleted == true) {
            builder.append("удаленные истории болезни").append("; ");
        }
        String result = builder.toString().trim();
        // With no criteria set the result is the empty string, not an empty HTML block.
        if (result.isEmpty()) {
            return "";
        }
        if (result.endsWith(";")) {
            result = result.substring(0, result.length() - 1);
        }

        return "<html><strong>Применен фильтр:</strong> <br><br>" + result + "</html>";
    }

    /**
     * Builds a range clause from whichever ends are set: both give "интервал с Aг. по Bг.; ", only
     * the start gives "начиная с Aг.; ", only the end gives "заканчивая Bг.; ". Returns null when
     * both are null so describe can skip the label; visit dates use it as well as birthdates.
     */
    private String formatPeriod(Date birthdateFrom1, Date birthdateTo1) {
        StringBuilder builder = new StringBuilder();
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        if (birthdateFrom1 != null && birthdateTo1 != null) {
            builder.append("интервал с ");
            builder.append(format.format(birthdateFrom1));
            builder.append("г. по ");
            builder.append(format.format(birthdateTo1)).append("г.; ");
        } else if (birthdateFrom1 != null && birthdateTo1 == null) {
            builder.append("начиная с ");
            builder.append(format.format(birthdateFrom1)).append("г.; ");
        } else if (birthdateTo1 != null && birthdateFrom1 == null) {
            builder.append("заканчивая ");
            builder.append(format.format(birthdateTo1)).append("г.; ");
        }
        if (builder.toString().isEmpty()) {
            return null;
        }
        return builder.toString();
    }

    /**
     * Preferences are read only on the first call; later calls return the same object, including
     * any changes made through setters.
     */
    public static PatientFilter getInstance() {
        if (instance == null) {
            instance = new PatientFilter();
            instance.setSurname(PreferencesStore.getString("jp", "txtSurname"));
            instance.setDoctorId(PreferencesStore.getIntOrZero("jp", "cmbDoctor"));
            instance.setCabinet(PreferencesStore.getString("jp", "cmbCabinet"));
            instance.setBirthDateFrom(PreferencesStore.getDate("jp", "dateBeginBirth"));
            instance.setVisitDateFrom(PreferencesStore.getDate("jp", "dateBeginRecieved"));
            instance.setBirthDateTo(PreferencesStore.getDate("jp", "dateEndBirth"));
            instance.setVisitDateTo(PreferencesStore.getDate("jp", "dateEndRecieved"));
            boolean deleted1 = PreferencesStore.getBoolean2("jp", "rbDeleted");
            instance.setDeleted(deleted1);
            instance.setDiagnosisCode(PreferencesStore.getString("jp", "txtKd"));
            instance.setCardNumber(PreferencesStore.getString("jp", "txtNumber"));
        }

        return instance;
    }

    /**
     * Writes from the static shared instance rather than from this, and does nothing when
     * getInstance has never run.
     */
    public void applyToForm() {
        if (instance != null) {
            PreferencesStore.putString("jp", "txtSurname", instance.surname);
            PreferencesStore.putInteger("jp", "cmbDoctor", instance.idDoctor);
            PreferencesStore.putString("jp", "cmbCabinet", instance.cabinet);
            PreferencesStore.putDate("jp", "dateBeginBirth", instance.birthdateFrom);
            PreferencesStore.putDate("jp", "dateBeginRecieved", instance.dateRecievedFrom);
            PreferencesStore.putDate("jp", "dateEndBirth", instance.birthdateTo);
            PreferencesStore.putDate("jp", "dateEndRecieved", instance.dateRecievedTo);
            PreferencesStore.putBoolean2("jp", "rbDeleted", instance.deleted);
            PreferencesStore.putString("jp", "txtKd", instance.kodDiagnosis);
            PreferencesStore.putString("jp", "txtNumber", instance.numberCard);

        }
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDiagnosisCode(String kodDiagnosis) {
        this.kodDiagnosis = kodDiagnosis;
    }

    public String getDiagnosisCode() {
        return kodDiagnosis;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getCardNumber() {
        return numberCard;
    }

    public Date getBirthDateFrom() {
        return birthdateFrom;
    }

    public Date getBirthDateTo() {
        return birthdateTo;
    }

    public String getCabinet() {
        return cabinet;
    }

    public Date getVisitDateFrom() {
        return dateRecievedFrom;
    }

    public Date getVisitDateTo() {
        return dateRecievedTo;
    }

    public Integer getDoctorId() {
        return idDoctor;
    }

    public void setCardNumber(String numberCard) {
        this.numberCard = numberCard;
    }

    public void setBirthDateFrom(Date birthdateFrom) {
        this.birthdateFrom = birthdateFrom;
    }

    public void setBirthDateTo(Date birthdateTo) {
        this.birthdateTo = birthdateTo;
    }

    public void setCabinet(String cabinet) {
        this.cabinet = cabinet;
    }

    public void setVisitDateFrom(Date dateRecievedFrom) {
        this.dateRecievedFrom = dateRecievedFrom;
    }

    public void setVisitDateTo(Date dateRecievedTo) {
        this.dateRecievedTo = dateRecievedTo;
    }

    public void setDoctorId(Integer idDoctor) {
        this.idDoctor = idDoctor;
    }
}
