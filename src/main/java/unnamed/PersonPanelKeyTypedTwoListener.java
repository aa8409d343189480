package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards each typed key to onNameKeyTyped for its panel.
 */
class PersonPanelKeyTypedTwoListener extends KeyAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelKeyTypedTwoListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        this.panel.onNameKeyTyped(evt);
    }
}
