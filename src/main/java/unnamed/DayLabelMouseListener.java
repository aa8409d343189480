/*
 * Makes a click on a day header select that header alone and then the matching day column in the
 * grid.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DayLabelMouseListener extends MouseAdapter {

    private final DayHeader label;
    final WeekSchedulePanel owner;

    public DayLabelMouseListener(WeekSchedulePanel owner, DayHeader label) {
        super();
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        owner.unselectAll();
        label.setSelected(true);
        // The header's day number, 1 to 7, picks the column from grid.
        AppearancePanel2 day = owner.grid.getDay(label.getIndex());
        owner.grid.selectDay(day);
    }
}
