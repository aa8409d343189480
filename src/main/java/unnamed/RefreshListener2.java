/*
 * Any notification only marks the owner panel modified; the argument is ignored and nothing is
 * saved.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class RefreshListener2 implements InterformListener {
    final CaseHistoryPanel3 owner;

    RefreshListener2(final CaseHistoryPanel3 owner) {
        this.owner = owner;
    }

    public void action(final Object object) {
        owner.markModified();
    }
  }
