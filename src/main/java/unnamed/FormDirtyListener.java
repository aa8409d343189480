/*
 * Sets the owning SanatoriumCardPanel's changed flag to true on every interform event; it never
 * reads the modRS argument.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class FormDirtyListener implements InterformListener {

   final SanatoriumCardPanel owner;


   FormDirtyListener(SanatoriumCardPanel panel) {
      this.owner = panel;
   }

   @Override
   public void action(Object modRS) {
      this.owner.changed = true;
   }
}
