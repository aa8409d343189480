/*
 * Routes each Back button action from DispensaryCasePanel to its onBackClick handler, holding only
 * the panel reference.
 */
package unnamed;

class DispensaryBackListener implements java.awt.event.ActionListener {

    final DispensaryCasePanel panel;

    DispensaryBackListener(DispensaryCasePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.onBackClick(evt);
    }
}
