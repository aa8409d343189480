/*
 * Forwards okButton clicks in FilterDialog2 to onOk, which saves the widgets into the filter and
 * closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener4 implements ActionListener {
			final FilterDialog2 owner;

			OkButtonListener4(FilterDialog2 owner) {
				this.owner = owner;
			}

			public void actionPerformed(ActionEvent e) {
				owner.onOk(e);
			}

		}
