/*
 * Forwards a button press to the dialog's printDirections, which opens the location report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouteSheetListener implements ActionListener {

    final DirectionsDialog owner;
    RouteSheetListener(final DirectionsDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent evt) {
        owner.printDirections(evt);
    }
}
