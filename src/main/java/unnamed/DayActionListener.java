/*
 * Handles events from the day panels of a SheduleDayPanel, each arriving as a ToupleTwo of an
 * Integer code and a payload. Code 12 makes its label the only selection across all seven days,
 * marks the panel busy and forwards the label's slot. Code 15 hands the day to selectDay, codes 17
 * and 19 forward the day panel's slot under the same code, and other codes are ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleTwo;

/**
 * Обработчик действий на панели дней
 */
class DayActionListener implements InterformListener {
    final SheduleDayPanel panel;

    DayActionListener(SheduleDayPanel panel) {
        this.panel = panel;
    }

    @Override
    public void action(Object tanswer) {
        ToupleTwo answer = (ToupleTwo)tanswer;
        Integer action = (Integer)answer.first;
        if (action == 12) {            
            AppearLabel label = (AppearLabel)answer.second;
            // An already selected label changes nothing and sends no event, so the listener is not
            // notified twice for one slot.
            if (label.isSelected()) return;
            
            for (int i=1; i<=7; i++) {
                AppearancePanel2 pan = (AppearancePanel2)panel.components.getComponent("SHEDULE_DAY_"+Integer.toString(i));
                pan.clearSelection();
                pan.clearBusy();
            }
            
            label.setSelected(true);
            label.getSlot().setBusy();
            panel.busy = true;
            panel.listener.action(new ToupleTwo(12, label.getSlot().getSlot()));
        } else if (action == 15) {
            panel.selectDay((AppearancePanel2)answer.second);
            
        } else if (action == 17) {
            panel.listener.action(new ToupleTwo(17, ((AppearancePanel2)answer.second).getSlot()));
        } else if (action == 19) {
            panel.listener.action(new ToupleTwo(19, ((AppearancePanel2)answer.second).getSlot()));
        }
        
    }

}
