/*
 * Checks a patient record and its identity document for empty fields and records each gap through
 * ValidatedForm. Surname, name, birth date and, under a setting, the insurer are recorded as
 * required fields; the rest are recorded as warnings. The constructor passes the person and then
 * its document to the base class and runs every check at once, so the result is fixed when
 * construction ends. Messages are keyed by field name, except that a missing document is reported
 * under the key d1.
 */
package unnamed;

import casehistory.entity.Person;

public class PersonDataWarnings extends ValidatedForm{

   
    private final Person person;
    public PersonDataWarnings(Person person) {
        super(person);
        this.person = person;
        // Loaded before validateFields, which reads document fields such as SMO, SNILS and policy
        // number by name.
        loadEntity(person.getDocument());
        validateFields();
    }

    private void validateFields() {
        if (isFieldEmpty("SURNAME")) {
            addRequiredField("SURNAME", "не введена фамилия");
        }

        if (isFieldEmpty("NAME")) {
            addRequiredField("NAME", "не введено имя");
        }

        if (isFieldEmpty("DATE_BIRTH")) {
            addRequiredField("DATE_BIRTH", "не введена дата рожденияя"); //NOI18N
        }

        // With the empty default the insurer check is off unless the setting holds "true".
        final String checkNameAgency = HospitalDao.findStringValue("CHECK_NAME_AGENCY", "");
        if (!checkNameAgency.isEmpty() && Boolean.parseBoolean(checkNameAgency)) {
            if (this.person.getDocument() != null) {
                // With the setting on, a policy series or number without an insurer name makes SMO
                // required. The document branch below can still add a separate SMO warning.
                if (!isFieldEmpty("POLIS_SER") || !isFieldEmpty("POLIS_NOM")) {
                    if (isFieldEmpty("SMO")) {
                        addRequiredField("SMO", "не введено название страховой организации при введенном страховом полисе");
                    }
                }
            }
        }

        if (isFieldEmpty("SEX")) {
            addWarningField("SEX", "не введен пол больного");
        }

        if (this.person.getDocument() == null) {
            addWarningField("d1", "не введены данные о документах");

        } else {
            if (isFieldEmpty("DOCUMENT_TYPE")) {
                addWarningField("DOCUMENT_TYPE", "не введены данные о документах");
            }
            if (isFieldEmpty("POLIS_STATUS")) {
                addWarningField("POLIS_STATUS", "не введен статус полиса");
            }
            if (isFieldEmpty("DOC_NOM")) {
                addWarningField("DOC_NOM", "не введен номер документа");
            }
            if (isFieldEmpty("DOC_SER")) {
                addWarningField("DOC_SER", "не введена серия документа");
            }

            if (isFieldEmpty("SMO")) {
                addWarningField("SMO", "не введено название страховой организации");
            }

            if (isFieldEmpty("POLIS_OGRN")) {
                addWarningField("POLIS_OGRN", "не введен ОГРН страховой организации");
            }
            if (isFieldEmpty("SMO_ADRESS")) {
                addWarningField("SMO_ADRESS", "не введен адрес страховой организации");
            }
            // A single warning, keyed to POLIS_NOM, is added only when both series and number are
            // empty.
            if (isFieldEmpty("POLIS_SER") && isFieldEmpty("POLIS_NOM")) {
                addWarningField("POLIS_NOM", "не введены номер или серия полиса");
            }
            if (isFieldEmpty("SNILS")) {
                addWarningField("SNILS", "не введен номер СНИЛСа");
            }
        }
        if (isFieldEmpty("REGION")) {
            addWarningField("REGION", "не введена область");
        }
        if (isFieldEmpty("DISTRICT")) {
            addWarningField("DISTRICT", "не введен район");
        }
        if (isFieldEmpty("VILLAGE")) {
            addWarningField("VILLAGE", "не введен населенный пункт");
        }
        if (isFieldEmpty("STREET")) {
            addWarningField("STREET", "не введены улица и номер дома");
        }
        if (this.person.getSocStatus() != null) {
            // Work place and occupation are checked only for social status 0; a null or any other
            // status skips both checks.
            if ((this.person.getSocStatus()) == 0) {//работающие
                if (isFieldEmpty("WORK_ADRESS")) {
                    addWarningField("WORK_ADRESS", "не введено место работы");
                }
                if (isFieldEmpty("WORK_SPEC")) {
                    addWarningField("WORK_SPEC", "не введено кем работает");
                }
            }
        }
    }
    
   
    
}
