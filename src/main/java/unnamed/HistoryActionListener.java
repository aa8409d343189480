/*
 * Forwards every action event it receives to PatientSearchDialog.onOkClick; its only state is that
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryActionListener implements ActionListener {
			final PatientSearchDialog owner;

			HistoryActionListener(PatientSearchDialog owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onOkClick(e);
			}
			}
