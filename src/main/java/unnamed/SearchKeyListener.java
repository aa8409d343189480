package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands each key press to the handler on DiagnosisSearchDialog.
 */
class SearchKeyListener extends KeyAdapter {

    final DiagnosisSearchDialog searchPanel;

    SearchKeyListener(DiagnosisSearchDialog searchPanel) {
        this.searchPanel = searchPanel;
    }

    public void keyPressed(KeyEvent evt) {
        searchPanel.onSearchKeyTyped(evt);
    }
}
