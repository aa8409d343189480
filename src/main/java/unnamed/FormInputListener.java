/*
 * Forwards every action event, unchanged, to onDiagnosisInvAction on the SanatoriumCardPanel
 * passed to the constructor; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormInputListener implements ActionListener {

   final SanatoriumCardPanel owner;


   FormInputListener(SanatoriumCardPanel panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.onDiagnosisInvAction(event);
   }
}
