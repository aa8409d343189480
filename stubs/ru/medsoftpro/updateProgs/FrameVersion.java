// Stand-in for the maker's library interface ru.medsoftpro.updateProgs.FrameVersion (written from its
// implementation MainFrame): the frame that shows the update menu.
package ru.medsoftpro.updateProgs;

import javax.swing.JFrame;

public interface FrameVersion {
    void setVisibleVersion(Boolean visible, String command);

    JFrame getJFrame();
}
