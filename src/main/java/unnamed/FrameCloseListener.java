/*
 * Disposes the PersonDialog given at construction when its window is being closed, with no other
 * handling.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameCloseListener extends WindowAdapter {
    final PersonDialog frame;

    FrameCloseListener(PersonDialog frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        this.frame.dispose();
    }
}
