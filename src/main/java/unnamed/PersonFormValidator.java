/*
 * Validates the person form's current field values, read through the components manager rather
 * than from the person entity, and reports each problem against that field's own component name.
 * Validation runs once inside the constructor, so a fresh instance is needed after the user edits
 * the form. The card number must be non-blank and not already in use; the other five
 * classification fields only need non-blank text.
 */
package unnamed;

import casehistory.entity.Person;

import ru.medsoftpro.util.ComponentsManager;

public class PersonFormValidator extends ValidatedForm {
    private final ComponentsManager manager;
    private Person person;
    
    public PersonFormValidator(ComponentsManager manager, Person person) {
        super(manager);
        this.manager = manager;
        // This is assigned before validateFields runs because the duplicate-card lookup uses it.
        this.person = person;
        validateFields();
    }

    private void validateFields() {        
        String numberCard = manager.getTextFromComponent("PERSON_NUMBER_CARD");
        if(isBlank(numberCard)) {
            addRequiredField("PERSON_NUMBER_CARD", "не введен номер амбулаторной карты");
        } else {
            // проверяем, существует ли уже такой номер
            boolean exists = HospitalDao.cardNumberExists(manager.getTextFromComponent("PERSON_NUMBER_CARD"), person);
            if(exists) {
                addRequiredField("PERSON_NUMBER_CARD", "такой номер амбулаторной карты уже существует");
            }
        }

        if(isBlank(manager.getTextFromComponent("TYPE_HEALTH_CARE"))) {
            addRequiredField("TYPE_HEALTH_CARE", "не отмечен тип оказываемой помощи");
        }

        if(isBlank(manager.getTextFromComponent("TYPE_APPEAR"))) {
            addRequiredField("TYPE_APPEAR", "не отмечен тип посещений");
        }

        if(isBlank(manager.getTextFromComponent("TARGET"))) {
            addRequiredField("TARGET", "не отмечена цель обращения");
        }

        if(isBlank(manager.getTextFromComponent("CASE_PRIMARY"))) {
            addRequiredField("CASE_PRIMARY", "не отмечена первичность обращения");
        }

        if(isBlank(manager.getTextFromComponent("PAYMENT"))) {
            addRequiredField("PAYMENT", "не отмечен вид оплаты");
        }
    }
 
}
