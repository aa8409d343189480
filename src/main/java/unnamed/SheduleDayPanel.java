/*
 * Shows seven day panels side by side, named SHEDULE_DAY_1 to SHEDULE_DAY_7 and looked up by name
 * through ComponentsManager, and tracks which day and slot are active. Each day panel reports to a
 * DayActionListener bound to this panel. That listener updates the panels and the busy flag and
 * forwards events to the listener given to setListener. loadShedule fills the days from a list of
 * dates and resets the flags, while selectDay marks one day active and sets changed. setListener
 * must be called before any day event arrives, because both selectDay and DayActionListener call
 * listener directly.
 */
package unnamed;

import casehistory.entity.wards.Cabinet;

import java.awt.Dimension;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

/**
 * Панель с 7-ю панелями дней для выбора дня.
 */
public class SheduleDayPanel extends JPanel {
    /**
     * Resolves child components by name; every lookup below depends on the names set in
     * initComponents.
     */
    ComponentsManager components;
    InterformListener listener;
    
    /**
     * busy turns true when DayActionListener selects a label and is cleared by loadShedule and
     * selectDay. changed is set by selectDay and cleared by loadShedule.
     */
    boolean busy = false;
    private boolean changed = false;
    
    public SheduleDayPanel() {
        // initComponents runs first so that the seven named children exist when they are looked up
        // below.
        initComponents();
        components = new ComponentsManager(this);
        
        for (int i=1; i<=7; i++) {
            AppearancePanel2 panel = (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
            // Each day gets its own DayActionListener bound to this panel, plus its position from
            // 1 to 7.
            panel.setup(new DayActionListener(this), i);
        }
    }

    public void setListener(InterformListener listener) {
        this.listener = listener;
    }

    /**
     * days must hold at least seven Dates, and entry i-1 goes to day i, so days.get(0) fills
     * SHEDULE_DAY_1. Both flags are reset, so a freshly loaded week starts unmodified.
     */
    public void loadShedule(List days, Cabinet cabinet) {
        for (int i=1; i<=7; i++) {
            AppearancePanel2 panel = (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
            panel.loadDay((Date)days.get(i-1), cabinet);
        }
        busy = false;
        changed = false;
    }
    
    /**
     * Clears the selection and active mark on every day but leaves busy and changed as they are.
     */
    public void clearDays() {
        for (int i=1; i<=7; i++) {
            AppearancePanel2 panel = (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
            panel.clearSelection();
            panel.clearBusy();
        }
        
    }

    /**
     * Leaves only pan active with no label selected, then notifies the listener with code 15 and a
     * null payload. busy is cleared because no time slot is chosen yet.
     */
    public void selectDay(AppearancePanel2 pan) {
        for (int i=1; i<=7; i++) {
            AppearancePanel2 panel = (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
            panel.clearSelection();
            panel.clearBusy();
        }
        pan.setBusy();
        busy = false;
        changed = true;
        listener.action(new ToupleTwo(15,null));
    }

    public AppearancePanel2 getDay(int dayNumber) {
        return (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(dayNumber));
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Returns the selected label of the lowest-numbered day that has one, or null.
     */
    public AppearLabel getFirstEntry() {
        for (int i=1; i<=7; i++) {
            AppearancePanel2 panel = (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
            if (panel.getSelected()!=null) return panel.getSelected();
        }
        return null;
    }

    /**
     * Returns the lowest-numbered day marked busy, or null if none is.
     */
    public AppearancePanel2 findActiveDay() {
        for (int i=1; i<=7; i++) {
            AppearancePanel2 panel = (AppearancePanel2)components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
            if (panel.isBusy()) return panel;
        }
        return null;
    }
  
    private AppearancePanel2 dayPanel1;
    private AppearancePanel2 dayPanel2;
    private AppearancePanel2 dayPanel3;
    private AppearancePanel2 dayPanel4;
    private AppearancePanel2 dayPanel5;
    private AppearancePanel2 dayPanel6;
    private AppearancePanel2 dayPanel7;
    
    /**
     * Lays the days out in one row with AbsoluteLayout at x = 0, 130 and so on up to 780, each 125
     * pixels wide at natural height. The names set here are the keys every lookup uses.
     */
    private void initComponents() {

        dayPanel1 = new AppearancePanel2();
        dayPanel2 = new AppearancePanel2();
        dayPanel3 = new AppearancePanel2();
        dayPanel4 = new AppearancePanel2();
        dayPanel5 = new AppearancePanel2();
        dayPanel6 = new AppearancePanel2();
        dayPanel7 = new AppearancePanel2();

        setLayout(new AbsoluteLayout());

        dayPanel1.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel1.setName("SHEDULE_DAY_1");
        dayPanel1.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel1, new AbsoluteConstraints(0, 0, 125, -1));

        dayPanel2.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel2.setName("SHEDULE_DAY_2");
        dayPanel2.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel2, new AbsoluteConstraints(130, 0, 125, -1));

        dayPanel3.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel3.setName("SHEDULE_DAY_3");
        dayPanel3.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel3, new AbsoluteConstraints(260, 0, 125, -1));

        dayPanel4.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel4.setName("SHEDULE_DAY_4");
        dayPanel4.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel4, new AbsoluteConstraints(390, 0, 125, -1));

        dayPanel5.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel5.setName("SHEDULE_DAY_5");
        dayPanel5.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel5, new AbsoluteConstraints(520, 0, 125, -1));

        dayPanel6.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel6.setName("SHEDULE_DAY_6");
        dayPanel6.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel6, new AbsoluteConstraints(650, 0, 125, -1));

        dayPanel7.setMinimumSize(new java.awt.Dimension(147, 30));
        dayPanel7.setName("SHEDULE_DAY_7");
        dayPanel7.setPreferredSize(new java.awt.Dimension(147, 30));
        add(dayPanel7, new AbsoluteConstraints(780, 0, 125, -1));
    }

}
