/*
 * Checks a case disease record for missing data and reports each gap through the inherited
 * addRequiredField under one of two form labels. The card number is always required. The other
 * checks run only when the form's closed-case checkbox is ticked, and the five statistical-ticket
 * checks also depend on a stored setting. Validation is a side effect of setCaseDisease and reads
 * both the entity and the live checkbox state at that moment.
 */
package unnamed;

import casehistory.entity.CaseDisease;

import ru.medsoftpro.util.ComponentsManager;

public class CaseDiseaseValidator extends ValidatedForm {
    private final ComponentsManager manager;
    private CaseDisease caseDisease;
    
    public CaseDiseaseValidator(ComponentsManager manager) {
        super(manager);
        this.manager = manager;
    }

    /**
     * The record and its person must both be non-null, because validation dereferences them
     * straight away.
     */
    protected void setCaseDisease(CaseDisease caseDisease) {
        this.caseDisease = caseDisease;
        validateFields();
    }


    private void validateFields() {         
        if(isBlank(caseDisease.getPerson().getNumberCard())) {
            addRequiredField("LBL_STAT_TALON", "не введен номер карты");
        }

        if(manager.getCheckBox("CLOSED_CASE").isSelected()) {
            // Boolean.parseBoolean treats only a case-insensitive "true" as enabled, so any other
            // stored text, null included, skips the five ticket checks below.
            String checkStatTalon = HospitalDao.findStringValue("CHECK_STATTALON", "true");
            if(Boolean.parseBoolean(checkStatTalon)) {
                if(isNull(caseDisease.getTypeHealthCare())) {
                    addRequiredField("LBL_STAT_TALON", "не отмечен тип оказываемой помощи");
                }

                if(isNull(caseDisease.getTypeAppear())) {
                    addRequiredField("LBL_STAT_TALON", "не отмечен тип посещений");
                }

                if(isNull(caseDisease.getTarget())) {
                    addRequiredField("LBL_STAT_TALON", "не отмечена цель обращения");
                }

                if(isNull(caseDisease.getCasePrimary())) {
                    addRequiredField("LBL_STAT_TALON", "не отмечена первичность обращения");
                }

                if(isNull(caseDisease.getPayment())) {
                    addRequiredField("LBL_STAT_TALON", "не отмечен вид оплаты");
                }
            }


            if(isNull(caseDisease.getExitusClin())) {
                addRequiredField("LBL_CLOSE_DATA", "не введен результат обращения");
            }

            if(isBlank(caseDisease.getKodDiagnosisClin())) {
                addRequiredField("LBL_CLOSE_DATA", "не введен код основного диагноза");
            }

            if(isBlank(caseDisease.getDiagnosisClin())) {
                addRequiredField("LBL_CLOSE_DATA", "не введен основной диагноз");
            }

            if(isNull(caseDisease.getDisease())) {
                addRequiredField("LBL_CLOSE_DATA", "не выбран тип заболевания");
            }

        }
    }
}
