/*
 * On every list selection change, including events with valueIsAdjusting set, asks
 * PatientSearchDialog to refresh its OK button through updateOkButton.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class HistorySelectionListener implements ListSelectionListener {
			final PatientSearchDialog owner;

			HistorySelectionListener(PatientSearchDialog owner) {
				this.owner = owner;
			}

			public void valueChanged(ListSelectionEvent e) {
				owner.updateOkButton();
			}
		}
