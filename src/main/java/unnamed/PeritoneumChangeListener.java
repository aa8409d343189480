/*
 * Each item state change is handed on to the owning CaseHistoryPanel as it arrives; the panel is
 * the listener's only field.
 */
package unnamed;

/**
 * Forwards every item event unchanged to CaseHistoryPanel.onPeritoneumChanged.
 */
class PeritoneumChangeListener implements java.awt.event.ItemListener {
    final CaseHistoryPanel owner;

    PeritoneumChangeListener(CaseHistoryPanel panel) {
        this.owner = panel;
    }

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        owner.onPeritoneumChanged(e);
    }
}
