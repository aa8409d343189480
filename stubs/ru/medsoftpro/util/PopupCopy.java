// Stand-in for the maker's library class ru.medsoftpro.util.PopupCopy (written from its callers):
// a copy/paste popup menu shared by several text fields.
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class PopupCopy extends JPopupMenu {
    private InterformListener changeObserver;

    public PopupCopy() {
        JMenuItem copy = new JMenuItem("Копировать");
        copy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (target() != null) {
                    target().copy();
                }
            }
        });
        JMenuItem paste = new JMenuItem("Вставить");
        paste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JTextComponent field = target();
                if (field != null && field.isEditable()) {
                    field.paste();
                    if (changeObserver != null) {
                        changeObserver.action(field);
                    }
                }
            }
        });
        add(copy);
        add(paste);
    }

    /** The field the menu was opened on, or, for a menu set on a whole panel, the focused field. */
    private JTextComponent target() {
        Component c = getInvoker() instanceof JTextComponent ? getInvoker()
                : KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        return c instanceof JTextComponent ? (JTextComponent) c : null;
    }

    /** Told after a paste has changed a field. */
    public void setChangeObserver(InterformListener observer) {
        this.changeObserver = observer;
    }
}
