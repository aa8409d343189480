/*
 * Shows one day's appearances for a cabinet as a column of AppearLabel items, and tells a shared
 * listener whether every item is marked. loadDay fetches the day from HospitalDao, orders it with
 * sortAppears and rebuilds the inner container. addAppear and removeAppear then edit that
 * container in place. The count field mirrors the number of labels and sets the column height
 * through heightFor, so labels must be added and removed only through these methods. setup must
 * run before loadDay or addAppear, because both pass the listener to each new label and loadDay
 * calls it.
 */
package unnamed;

import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

public class AppearancePanel2 extends JPanel {

    private InterformListener listener;
    private boolean busy = false;
    private Date date;
    /**
     * Number of labels in the container, kept by hand and read only for sizing.
     */
    private int count = 0;
    /**
     * Number passed to setup and returned by getSlot; nothing else here reads it.
     */
    private int slot;
    private JPanel container;

    public AppearancePanel2() {
        initLayout();
        initPanel();
    }

    public int getSlot() {
        return slot;
    }

    public void setup(InterformListener handler, int s) {
        listener = handler;
        slot = s;
    }

    private void initPanel() {
        setPreferredSize(new Dimension(126, 25));
        clearBusy();
    }

    public Date getDate() {
        return date;
    }

    public void setBusy() {
        busy = true;
    }

    public void clearBusy() {
        busy = false;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Rebuilds the column for date in fixed steps: clear the labels, reload and sort the day, add
     * one label per appearance, resize, then send event 17 if every label is marked and event 19
     * otherwise. An empty day makes allMarked true, so it sends 17.
     */
    public void loadDay(Date date, Cabinet cabinet) {
        count = 0;
        this.date = date;
        container.removeAll();
        List<SheduleAppear> list = HospitalDao.findSheduleAppearsByDay(date, cabinet);
        list = sortAppears(list);

        for (SheduleAppear appear : list) {
            AppearLabel editor = new AppearLabel(listener, date, this);

            editor.setAppear(appear);
            container.add(editor);
        }

        count = list.size();

        updateSize();

        if (allMarked()) {
            listener.action(new ToupleTwo(17, this));
        } else {
            // busy is cleared only on the not-all-marked path; the all-marked path leaves it
            // unchanged.
            clearBusy();
            listener.action(new ToupleTwo(19, this));
        }

        // Lays out the new children after removeAll and the adds.
        container.revalidate();
    }

    // Non-urgent appearances sorted by time, urgent (cito) ones appended at the end
    private List sortAppears(List<SheduleAppear> list) {
        List<SheduleAppear> show = new ArrayList<>();

        for (SheduleAppear appear : list) {
            // A null cito flag counts as non-urgent.
            if (appear.getCito() != null && appear.getCito()) {
                continue;
            }

            show.add(appear);
        }

        Collections.sort(show, new AppearDateComparator(this));

        // Urgent items are appended in the order the DAO list gave them; they are not sorted by
        // date.
        for (SheduleAppear appear : list) {
            if (appear.getCito() != null && appear.getCito()) {
                show.add(appear);
            }
        }

        return show;
    }

    private void updateSize() {
        // The outer panel and the container get the same height from count, so they stay in step.
        setPreferredSize(new Dimension(126, heightFor(count)));
        container.setMinimumSize(new Dimension(126, heightFor(count)));
        container.setPreferredSize(new Dimension(126, heightFor(count)));
    }

    /**
     * Appends the label at the end of the column, not at its date-sorted place, and makes it the
     * only selected label.
     */
    public AppearLabel addAppear(SheduleAppear appear) {
        AppearLabel item = new AppearLabel(listener, date, this);

        item.setAppear(appear);

        clearSelection();

        item.setSelected(true);

        container.add(item);

        count++;
        updateSize();

        return item;
    }

    public void removeAppear(AppearLabel item) {
        container.remove(item);

        // count drops even if item was not in the container.
        count--;

        updateSize();
    }

    public void clearSelection() {
        Component[] components = container.getComponents();

        // Every child is cast to AppearLabel, so the container must hold nothing else.
        for (Component item : components) {
            ((AppearLabel) item).setSelected(false);
        }
    }

    /**
     * Returns the first selected label in column order, or null when none is selected.
     */
    public AppearLabel getSelected() {
        Component[] components = container.getComponents();

        for (Component item : components) {
            AppearLabel label = (AppearLabel) item;

            if (label.isSelected()) {
                return label;
            }
        }

        return null;
    }

    public boolean allMarked() {
        Component[] components = container.getComponents();

        for (Component item : components) {
            // Any label whose state differs from 105 means the day is not fully marked.
            if (((AppearLabel) item).getState() != 105) {
                return false;
            }
        }

        return true;
    }

    /**
     * A 3 px base plus 28 px per item; for example, 4 items give 3 + 4 * 28 = 115.
     */
    private int heightFor(int i) {
        int fixed = 3;
        int unit = 28;

        return fixed + i * unit;
    }

    /**
     * Runs before initPanel in the constructor, so container exists before any other method uses
     * it.
     */
    private void initLayout() {
        container = new JPanel();

        setMinimumSize(new Dimension(125, 300));
        setLayout(new GridBagLayout());

        // Items are centred, with a 2 px horizontal gap and a 3 px vertical gap.
        container.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        add(container, gridBagConstraints);
    }
}
