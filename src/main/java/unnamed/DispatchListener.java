/*
 * Ignores its argument and passes every notification on to the owner's interform listener with the
 * fixed value 20.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class DispatchListener implements InterformListener {
    final CaseHistoryPanel3 owner;

    DispatchListener(final CaseHistoryPanel3 owner) {
        this.owner = owner;
    }

    public void action(final Object object) {
        owner.interformListener.action(20);
    }
  }
