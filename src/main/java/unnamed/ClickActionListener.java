/*
 * Turns a mouse click on an EditLink into a call of that link's listener with the link's component
 * name, but only while the link is enabled, so clicks on a disabled link are dropped.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ClickActionListener extends MouseAdapter {
            final EditLink button;
            
            public ClickActionListener(EditLink b)
            {
                button = b;
            }
            
            @Override
            public void mouseClicked(MouseEvent e)
            {
                if (button.isEnabled())
                    button.listener.action(button.getName());
            }
        }
