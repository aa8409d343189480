package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {

   final MainFrame owner;


   SaveButtonListener(MainFrame panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Action events are forwarded unchanged to the frame's onSave handler.
      this.owner.onSave(event);
   }
}
