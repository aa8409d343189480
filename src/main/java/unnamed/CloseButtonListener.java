/*
 * Forwards every action event, unchanged, to onDocDateCalendar on the SanatoriumCardPanel2 passed
 * to the constructor; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {

   final SanatoriumCardPanel2 owner;


   CloseButtonListener(SanatoriumCardPanel2 panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.onDocDateCalendar(event);
   }
}
