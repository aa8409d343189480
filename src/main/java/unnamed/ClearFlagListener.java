package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Any event, whatever its payload, marks the owner's form as unsaved.
 */
class ClearFlagListener implements InterformListener {
    final CaseCreationPanel2 owner;

    ClearFlagListener(CaseCreationPanel2 panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object ev) {
        this.owner.saved = false;
    }
}
