/*
 * Routes each Next button action from OpenCasesPanel to its onNextClick handler, holding only the
 * panel reference.
 */
package unnamed;

class OpenCasesNextListener implements java.awt.event.ActionListener {

    final OpenCasesPanel panel;

    OpenCasesNextListener(OpenCasesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.onNextClick(evt);
    }
}
