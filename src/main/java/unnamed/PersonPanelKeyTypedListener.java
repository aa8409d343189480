package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards each typed key to CaseCreationPanel2.onKeyTyped for its panel.
 */
class PersonPanelKeyTypedListener extends KeyAdapter {
    final CaseCreationPanel2 panel;

    PersonPanelKeyTypedListener(CaseCreationPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        CaseCreationPanel2.onKeyTyped(this.panel, evt);
    }
}
