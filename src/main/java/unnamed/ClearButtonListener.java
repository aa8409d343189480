/*
 * Forwards every action event, unchanged, to onKod2Pick on the SanatoriumCardPanel2 passed to the
 * constructor; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {

   final SanatoriumCardPanel2 owner;


   ClearButtonListener(SanatoriumCardPanel2 panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.onKod2Pick(event);
   }
}
