/*
 * Forwards every action event, unchanged, to onKodDiagnosisClick on the SanatoriumCardPanel passed
 * to the constructor; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormActionForwarder implements ActionListener {

   final SanatoriumCardPanel owner;


   FormActionForwarder(SanatoriumCardPanel panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.onKodDiagnosisClick(event);
   }
}
