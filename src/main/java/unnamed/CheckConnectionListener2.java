package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards "Проверить соединение" clicks to the owning dialog's onCheckConnectionClick.
 */
class CheckConnectionListener2 implements ActionListener {

    final ServerSettingsDialog2 owner;

    CheckConnectionListener2(ServerSettingsDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onCheckConnectionClick(evt);
    }
}
