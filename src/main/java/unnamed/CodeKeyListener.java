/*
 * Forwards every key release on DoctorCasesPanel's code field to onCodeKeyReleased, which either
 * starts a search or clears the table.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CodeKeyListener extends KeyAdapter {

    final DoctorCasesPanel owner;

    CodeKeyListener(DoctorCasesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        owner.onCodeKeyReleased(e);
    }
}
