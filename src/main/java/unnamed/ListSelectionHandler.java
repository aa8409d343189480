/*
 * Recomputes the panel's buttons on every selection event, including adjusting ones, since
 * getValueIsAdjusting is not checked.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler implements ListSelectionListener
{
  final EntityListPanel form;

  ListSelectionHandler(EntityListPanel form)
  {
    this.form = form;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    form.refreshButtons();
  }
}
