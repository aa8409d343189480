package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {

   final SanatoriumCardPanel2 owner;


   SaveButtonListener(SanatoriumCardPanel2 panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Action events are forwarded unchanged to the owner's onIdleAction1 handler.
      this.owner.onIdleAction1(event);
   }
}
