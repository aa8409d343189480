/*
 * Makes a label look clickable, with blue text and a hand cursor, and wires clicks through
 * ClickActionListener. Every set and add method below writes the same single field, so the last
 * listener given replaces any earlier one.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JLabel;

import ru.medsoftpro.util.InterformListener;

/**
 * A label that looks and acts like a hyperlink: a click (when enabled) calls
 * listener.action(getName()) through ClickActionListener.
 */
public class EditLink extends JLabel {
	/**
	 * Holds one listener, not a list; it stays null until one of the methods below runs.
	 */
	InterformListener listener;

	public EditLink() {
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new ClickActionListener(this));
	}

	public void setListener(InterformListener l) {
		listener = l;
	}

	public void setSelectListener(InterformListener l) {
		listener = l;
	}

	public void addInterformListener(InterformListener l) {
		listener = l;
	}

	public void addListener(InterformListener l) {
		listener = l;
	}

	public void addEditListener(InterformListener l) {
		listener = l;
	}

	public void addLinkListener(InterformListener l) {
		listener = l;
	}

	public void setSaveHandler(InterformListener l) {
		listener = l;
	}

	public void addActionListener(InterformListener l) {
		listener = l;
	}

	public void addClickListener(InterformListener l) {
		listener = l;
	}
}
