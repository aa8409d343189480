/*
 * Routes each Next button action from CaseTypePanel to its onNextClick handler, holding only the
 * panel reference.
 */
package unnamed;

class CaseTypeNextListener implements java.awt.event.ActionListener {

    final CaseTypePanel panel;

    CaseTypeNextListener(CaseTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.onNextClick(evt);
    }
}
