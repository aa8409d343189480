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

    /** The body's content: callers join it into other HTML and wrap it in html tags themselves. */
    public String getHtmlText() {
        String text = textPane.getText();
        int start = text.indexOf("<body>");
        int end = text.lastIndexOf("</body>");
        return start < 0 || end < start ? text : text.substring(start + 6, end).trim();
    }

    public void setEditable(boolean editable) {
        textPane.setEditable(editable);
    }
}
