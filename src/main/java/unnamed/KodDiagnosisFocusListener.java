/*
 * Keeps only a final AppearancePanel reference and routes each focus event of the component it is
 * added to into the panel's Kod handlers.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to AppearancePanel.onKodFocusGained / onKodFocusLost.
 */
class KodDiagnosisFocusListener implements FocusListener {
    final AppearancePanel owner;

    KodDiagnosisFocusListener(AppearancePanel owner) {
        this.owner = owner;
    }

    /**
     * Gained and lost go to separate owner methods, so entry and exit can be handled differently.
     */
    @Override
    public void focusGained(FocusEvent e) {
        owner.onKodFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.onKodFocusLost(e);
    }
}
