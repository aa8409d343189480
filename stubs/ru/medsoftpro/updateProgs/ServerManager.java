// Plain stand-in for the maker's update-server client ru.medsoftpro.updateProgs.ServerManager. There is
// no update server: start() reports nothing new, a requested update tells the user none is reachable.
package ru.medsoftpro.updateProgs;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ServerManager {
    private final FrameVersion frame;
    private final ProgramProperties properties;
    private final Map<Integer, String> data = new HashMap<Integer, String>();
    private JFrame frameParent;

    public ServerManager(FrameVersion frame, ProgramProperties properties) {
        this.frame = frame;
        this.properties = properties;
    }

    public void setFrameParent(JFrame parent) {
        this.frameParent = parent;
    }

    /** Keeps a value the update request would carry. */
    public void putData(int key, String value) {
        data.put(key, value);
    }

    /** Background check for a new version: no update server, so the frame shows no update. */
    public void start() {
        if (frame != null) {
            frame.setVisibleVersion(false, "");
        }
    }

    public void startServerUpdate() {
        tellNoServer();
    }

    public void startServerForceUpdate() {
        tellNoServer();
    }

    private void tellNoServer() {
        Component parent = frameParent != null ? frameParent : frame != null ? frame.getJFrame() : null;
        JOptionPane.showMessageDialog(parent, "Сервер обновлений недоступен. Обновление не выполнено.",
                "Обновление", JOptionPane.INFORMATION_MESSAGE);
    }
}
