package unnamed;

import ru.medsoftpro.util.InterformListener;

class NavigationListener implements InterformListener {

    final MainWindow host;

    NavigationListener(MainWindow controller) {
        this.host = controller;
    }

    @Override
    public void action(Object par) {
        // par must be an Integer. A null par fails on unboxing, and codes other than 11, 15 and 20
        // are ignored.
        int kod = (Integer) par;
        if (kod == 11) {// the patient page was modified
            host.controller.setSaveEnabled(true);
        } else if (kod == 15) {// the patient page was committed
            host.controller.setSaveEnabled(false);
        } else if (kod == 20) {//open medical card
            host.saveState();
            host.cardView.setAppearance(host.patientView.getAppearance());
            host.showPage(Screen.AMBULAT_CARD);

        }
    }
}
/**
 * когда происходит навигация СТРЕЛКАМИ В ТАБЛИЦЕ, нажимаем next prev
 */
