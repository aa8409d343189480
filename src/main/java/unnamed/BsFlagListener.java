package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Marks the children's card panel changed on any field edit, so the page saves it on leaving.
 */
class BsFlagListener implements InterformListener {

   final SanatoriumCardPanel2 owner;

   BsFlagListener(SanatoriumCardPanel2 panel) {
      this.owner = panel;
   }

   @Override
   public void action(Object modRS) {
      this.owner.changed = true;
   }
}
