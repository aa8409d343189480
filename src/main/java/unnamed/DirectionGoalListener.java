/*
 * Forwards each action event of the direction goal field, fired when Enter is pressed in it, to
 * DirectionGoalPanel.onValueAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DirectionGoalListener implements ActionListener {

        final DirectionGoalPanel panel;

        DirectionGoalListener(DirectionGoalPanel panel) {
            this.panel = panel;
        }
        public void actionPerformed(ActionEvent evt) {
            panel.onValueAction(evt);
        }
    }
