/*
 * Read-only HTML viewer: a non-editable text pane inside a borderless scroll pane, framed by a
 * light grey line border. setHtml wraps the fragment in a head with a 12pt body style and a
 * closing body, then queues a ScrollToTopTask on the event queue so the view starts at the top of
 * the new text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class HtmlTextPanel extends JPanel
{
    /**
     * Holds the fragment as it was passed, without the style wrapper.
     */
    private String html = "";

    public HtmlTextPanel() 
    {
        initComponents();
        // Set after initComponents so that setText in setHtml parses its argument as HTML rather
        // than plain text.
        textPane.setContentType("text/html");
    }
    
    public void setHtml(String html)
    {
        this.html = html;
        this.textPane.setText
        (
            "<head><style type='text/css'> body {font: 12pt Tahoma;} </style></head><body>" 
            + this.html + 
            "</body></html>"
        );
        
        // Deferred with invokeLater so the scroll reset runs after the events already queued, not
        // inside this call.
        SwingUtilities.invokeLater(new ScrollToTopTask(this));
        
    }



    
    private void initComponents()
    {
        scrollPane = new JScrollPane();
        textPane = new JTextPane();

        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));

        scrollPane.setBorder(null);

        textPane.setEditable(false);
        textPane.setBackground(new Color(254, 254, 254));
        textPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
        textPane.setFont(new Font("Tahoma", 0, 12)); 
        scrollPane.setViewportView(textPane);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane fills the panel, with a preferred size of 566x198 and no upper bound.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 566, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
        );
    }
    
    /**
     * Package-private so ScrollToTopTask can reach its vertical scroll bar.
     */
    JScrollPane scrollPane;
    private JTextPane textPane;
    
    

}
