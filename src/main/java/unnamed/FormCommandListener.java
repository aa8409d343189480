/*
 * Forwards every action event, unchanged, to onKodDiagnosis1Click on the SanatoriumCardPanel
 * passed to the constructor; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormCommandListener implements ActionListener {

   final SanatoriumCardPanel owner;


   FormCommandListener(SanatoriumCardPanel panel) {
      this.owner = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.onKodDiagnosis1Click(event);
   }
}
