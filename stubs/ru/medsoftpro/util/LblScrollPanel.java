// Stand-in for the maker's library class ru.medsoftpro.util.LblScrollPanel: a label inside a scroll pane.
package ru.medsoftpro.util;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class LblScrollPanel extends JScrollPane {
    private final JLabel label = new JLabel();

    public LblScrollPanel() {
        label.setVerticalAlignment(SwingConstants.TOP);
        setViewportView(label);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
