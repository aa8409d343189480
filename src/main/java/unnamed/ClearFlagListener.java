package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Any event, whatever its payload, sets the owner's ignoreChanges back to false.
 */
class ClearFlagListener implements InterformListener {
    final CaseCreationPanel2 owner;

    ClearFlagListener(CaseCreationPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object ev) {
        this.owner.ignoreChanges = false;
    }
}
