/*
 * Passes each action of TemplatePanel's note-type combo to onTypeChanged, which ignores it while
 * setSource is filling the combo.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TemplateTypeListener implements ActionListener {

    final TemplatePanel owner;

    TemplateTypeListener(TemplatePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onTypeChanged(e);
    }
}
