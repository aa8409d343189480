/*
 * On code 157 in a ToupleTwo, loads the Appearance into the patient view, saves the host state and
 * switches to the PATIENT page; other codes and null are ignored.
 */
package unnamed;

import casehistory.entity.Appearance;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

class PatientSelectListener implements InterformListener {

    final MainWindow host;

    PatientSelectListener(MainWindow controller) {
        this.host = controller;
    }

    @Override
    public void action(Object par) {
        if (par != null) {
            ToupleTwo touple = (ToupleTwo) par;
            int tkod = (Integer) touple.first;
            if (tkod == 157) {//выбор пациента
                host.patientView.setAppearance((Appearance) touple.second);
                host.saveState();
                host.showPage(Screen.PATIENT);
            }
        }
    }
}
/**
 * выбор текущего пациента, и открытие для него формы ПАЦИЕНТ
 */
