/*
 * Turns integer messages sent by the panels of a ScheduleAppearanceDialog into panel switches or a
 * finished result. It uses the dialog's panels and factory methods directly, so the dialog must
 * have built its panels before any message arrives; unlisted codes are ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DialogEventListener implements InterformListener {

    DialogEventListener(ScheduleAppearanceDialog scheduleappearancedialog) {
        dialog = scheduleappearancedialog;
    }

    @Override
    public void action(Object message) {
        // The message must be an Integer; any other object fails this cast.
        switch (((Integer) message).intValue()) {
            case 100:
                // The next panel depends on the case type chosen in the type selector; an
                // unmatched type leaves the current panel showing.
                switch (dialog.typeSelector.getSelectedCaseType()) {
                    case 1100:
                        dialog.appearanceEditor.showAppearance(dialog.createAppearance());
                        // Records the type selector as the panel that code 107 later returns to
                        // from the editor.
                        dialog.appearanceEditor.setPanel(dialog.typeSelector);
                        dialog.showPanel(dialog.appearanceEditor);
                        break;

                    case 1102:
                        dialog.caseDiseasePanel.refresh();
                        dialog.showPanel(dialog.caseDiseasePanel);
                        break;

                    case 1105:
                        dialog.dispensaryPanel.refresh();
                        dialog.showPanel(dialog.dispensaryPanel);
                        break;

                    default:
                        break;
                }
                break; 

            case 137:
                dialog.showPanel(dialog.typeSelector);
                break; 

            case 125:
                dialog.appearanceEditor.showAppearance(dialog.createDispensaryAppearance());
                // Here the return panel is the dispensary list, so going back from the editor
                // reaches it instead of the type selector.
                dialog.appearanceEditor.setPanel(dialog.dispensaryPanel);
                dialog.showPanel(dialog.appearanceEditor);
                break; 

            case 105:
                // Ends the dialog with whatever appearance the editor holds at this moment.
                dialog.finish(dialog.appearanceEditor.getAppearance());
                break;

            case 107:
                dialog.showPanel(dialog.appearanceEditor.getPanel());
                break; 

            case 115:
                dialog.finish(dialog.createCaseDiseaseAppearance());
                break;

            case 117:
                dialog.showPanel(dialog.typeSelector);
                break;

            default:
                break;
        }
    }

    final ScheduleAppearanceDialog dialog;
}
