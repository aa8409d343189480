/*
 * On each helper event, replaces targetText with vkTargetEditor.getItemsCsv(). The StringBuilder
 * holds only that one string, so the text set equals it.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class TargetRefreshListener implements InterformListener {
    final ReferralVkPanel owner;

    TargetRefreshListener(ReferralVkPanel panel) {
        this.owner = panel;
    }

    @Override
    public void action(Object event) {
        StringBuilder b = new StringBuilder();
        b.append(owner.vkTargetEditor.getItemsCsv());
        owner.targetText.setText(b.toString());
    }
}
