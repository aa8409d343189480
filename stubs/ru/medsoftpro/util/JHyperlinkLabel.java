// Stand-in for the maker's library class ru.medsoftpro.util.JHyperlinkLabel (written from its callers).
package ru.medsoftpro.util;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;

/** A label shown as a link; a click hands the label text to the observer. */
public class JHyperlinkLabel extends JLabel {
    private InterformListener observer;

    public JHyperlinkLabel() {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (observer != null && isEnabled()) {
                    observer.action(getText());
                }
            }
        });
    }

    public void prepareLabel(String text) {
        setText("<html><u>" + text + "</u></html>");
    }

    public void setObserver(InterformListener observer) {
        this.observer = observer;
    }
}
