/*
 * Forwards a button press to the dialog's printRouteSheet, which builds the route sheet of blanks.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintDirectionsListener implements ActionListener {

    final DirectionsDialog owner;

    PrintDirectionsListener(final DirectionsDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent evt) {
        owner.printRouteSheet(evt);
    }
}
