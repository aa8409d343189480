/*
 * Wraps one of the seven day title labels and paints it from two flags, selected and marked.
 * Selection picks the dark shade and white text, marking picks grey over green, and applyColors
 * gives the background and a rounded border the same colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

class DayHeader {

    private final JLabel label;
    private boolean selected;
    private boolean marked;
    /**
     * Day number fixed at construction; WeekSchedulePanel passes 1 to 7.
     */
    private final int index;
    final WeekSchedulePanel owner;

    public DayHeader(WeekSchedulePanel panel, JLabel label, int index) {
        owner = panel;
        selected = false;
        marked = false;
        this.label = label;
        this.index = index;
    }

    public void setText(String text) {
        label.setText(text);
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isMarked() {
        return marked;
    }

    /**
     * Four looks: selected and marked is dark grey, selected only is dark green, marked only is
     * grey, and neither is green.
     */
    public void setSelected(boolean select) {
        selected = select;

        if (selected) {
            if (marked) {
                applyColors(AppearLabel.COLOR_GREY_DARK);
            } else {
                applyColors(AppearLabel.COLOR_GREEN_DARK);
            }

            label.setForeground(AppearLabel.COLOR_WHITE);
        } else {
            if (marked) {
                applyColors(AppearLabel.COLOR_GREY);
            } else {
                applyColors(AppearLabel.COLOR_GREEN);
            }

            label.setForeground(AppearLabel.COLOR_BLACK);
        }
    }

    /**
     * Paints with the unselected palette and black text whatever selected holds; the selected flag
     * itself is left unchanged.
     */
    public void setMarked(boolean mark) {
        marked = mark;

        if (marked) {
            applyColors(AppearLabel.COLOR_GREY);
        } else {
            applyColors(AppearLabel.COLOR_GREEN);
        }
        label.setForeground(AppearLabel.COLOR_BLACK);
    }

    private void applyColors(Color c) {
        Color newColor = c;

        // A null colour falls back to grey.
        if (newColor == null) {
            newColor = AppearLabel.COLOR_GREY;
        }

        label.setBackground(newColor);
        // Adds a 1 px rounded line in the fill colour, with 1 px top and bottom and 2 px side
        // padding inside it.
        label.setBorder(BorderFactory.createCompoundBorder(new LineBorder(newColor, 1, true), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
    }

    public int getIndex() {
        return index;
    }

    public void addClickListener(MouseListener listener) {
        label.addMouseListener(listener);
    }

    public void setCursorStyle(Cursor cursor) {
        label.setCursor(cursor);
    }
}
