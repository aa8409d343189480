package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards each typed key to onPatronymicKeyTyped for its panel.
 */
class PersonPanelKeyTypedThreeListener extends KeyAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelKeyTypedThreeListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        this.panel.onPatronymicKeyTyped(evt);
    }
}
