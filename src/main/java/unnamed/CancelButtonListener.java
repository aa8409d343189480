/*
 * Forwards the cancel button's action to ProgressDialog.onCancel, which only raises the dialog's
 * cancelled flag.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener
{
  final ProgressDialog dialog;

  CancelButtonListener(ProgressDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent evt)
  {
    dialog.onCancel(evt);
  }
}
