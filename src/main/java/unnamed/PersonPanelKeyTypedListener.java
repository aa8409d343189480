package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards each typed key to onSurnameKeyTyped for its panel.
 */
class PersonPanelKeyTypedListener extends KeyAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelKeyTypedListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        this.panel.onSurnameKeyTyped(evt);
    }
}
