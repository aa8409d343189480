/*
 * Routes each Next button action from DispensaryCasePanel to its onNextClick handler, holding only
 * the panel reference.
 */
package unnamed;

class DispensaryNextListener implements java.awt.event.ActionListener {

    final DispensaryCasePanel panel;

    DispensaryNextListener(DispensaryCasePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.onNextClick(evt);
    }
}
