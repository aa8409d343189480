/*
 * Sets the owning DirectionPanel's modified flag to true on every interform event; it never reads
 * the modRS argument.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class FlagDirtyListener implements InterformListener {

   final DirectionPanel owner;


   FlagDirtyListener(DirectionPanel panel) {
      this.owner = panel;
   }

   @Override
   public void action(Object modRS) {
      this.owner.modified = true;
   }
}
