/*
 * Forwards OK button clicks to the owning TextInputDialog, which marks the input confirmed and
 * closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener2 implements ActionListener {
    
    final TextInputDialog dialog;

    OkActionListener2(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onOkClicked(evt);
    }

}
