/*
 * On each helper event, rewrites reasonText as "Учитывая " followed by
 * vkReasonEditor.getItemsCsv(). For example, a CSV of "a, b" gives "Учитывая a, b".
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReadingStatusListener implements InterformListener {
    final ReferralVkPanel owner;

    ReadingStatusListener(ReferralVkPanel panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        StringBuilder b = new StringBuilder();
        b.append("Учитывая ");
        b.append(owner.vkReasonEditor.getItemsCsv());
        owner.reasonText.setText(b.toString());
    }
}
