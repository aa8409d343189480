/*
 * Passes every action event, unchanged, to the owner panel's printDirections method, and holds no
 * state beyond the owner reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {
    final CaseHistoryPanel3 owner;

    ForwardingActionListener(final CaseHistoryPanel3 owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent evt) {
        owner.printDirections(evt);
    }
  }
