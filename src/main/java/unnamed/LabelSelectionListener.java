/*
 * On every selection change, shows the dialog's selected code in bold followed by its diagnosis,
 * e.g. code X and diagnosis Y give "<html><b>X</b> - Y</html>".
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class LabelSelectionListener implements ListSelectionListener {

	final DiagnosisSearchDialog owner;

	LabelSelectionListener(DiagnosisSearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		owner.detailsPanel.setText((new StringBuilder()).append("<html><b>").append(owner.getSelectedCode()).append("</b> - ").append(owner.getSelectedDiagnosis()).append("</html>").toString());
	}
}
