/*
 * Marks the panel as edited by setting its modified flag each time action is called.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ModifiedListener implements InterformListener {

    final DirectionA5Panel panel;

    ModifiedListener(DirectionA5Panel panel) {

        this.panel = panel;
    }

    @Override
    public void action(Object object) {
        panel.modified = true;
    }
}
