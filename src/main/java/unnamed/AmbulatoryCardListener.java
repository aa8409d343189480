/*
 * Swing action listener that forwards every event, unchanged, to onAmbulatoryCard of the MainFrame
 * supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AmbulatoryCardListener implements ActionListener {

    final MainFrame controller;

    AmbulatoryCardListener(MainFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onAmbulatoryCard(e);
    }
}
