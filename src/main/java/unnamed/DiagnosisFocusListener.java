/*
 * Keeps no state of its own, only the final AppearancePanel reference, and routes each focus event
 * of the component it is added to into the panel.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to AppearancePanel.onDiagnosisFocusGained / onDiagnosisFocusLost.
 */
class DiagnosisFocusListener implements FocusListener {
    final AppearancePanel owner;

    DiagnosisFocusListener(AppearancePanel owner) {
        this.owner = owner;
    }

    /**
     * Gained and lost go to separate owner methods, so the panel can react differently on entry
     * and exit.
     */
    @Override
    public void focusGained(FocusEvent e) {
        owner.onDiagnosisFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.onDiagnosisFocusLost(e);
    }
}
