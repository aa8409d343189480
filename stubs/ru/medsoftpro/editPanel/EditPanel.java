// Stand-in for the maker's library class ru.medsoftpro.editPanel.EditPanel (written from its callers):
// an HTML text pane in a scroll pane.
package ru.medsoftpro.editPanel;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class EditPanel extends JPanel {
    private final JTextPane textPane = new JTextPane();

    public EditPanel() {
        super(new BorderLayout());
        textPane.setContentType("text/html");
        add(new JScrollPane(textPane), BorderLayout.CENTER);
    }

    public JTextPane getTextPane() {
        return textPane;
    }

    public void setHtmlText(String html) {
        textPane.setText(html);
        textPane.setCaretPosition(0);
    }

    public String getHtmlText() {
        return textPane.getText();
    }

    public void setEditable(boolean editable) {
        textPane.setEditable(editable);
    }
}
