/*
 * Document-modal frame dialog: a title, two separators, a hidden client-code field and an OK
 * button are laid out with GridBagLayout around a spacer cell that holds the caller's content
 * panel. Callers put content in with addToPanel, size the frame with fitToPanel, then call
 * display, which clears the confirmed flag and shows the dialog, blocking until it is hidden or
 * disposed. OK goes through DialogOkListener to onOkPressed, which sets the flag and then either
 * calls the callback or disposes the dialog, so isConfirmed tells afterwards whether OK was
 * pressed.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import ru.medsoftpro.util.InterformListener;

/**
 * Диалоговое окно, в котором
 * на SpacerPanel вставляется
 * движущая часть - остальную
 * рамку реализует класс.
 */

 
public class EditDialog extends JDialog{
    /**
     * May be null; when set, OK calls it and leaves the dialog open, and when null, OK disposes
     * the dialog.
     */
    private final InterformListener callback; 
    /**
     * Set only by onOkPressed and cleared by display, so it describes the latest showing; closing
     * through the window frame leaves it false.
     */
    private boolean isConfirmed = false;
    
    /**
     * initComponents creates the client-code field, so it must run before the field is hidden; the
     * field stays hidden unless a caller shows it through getClientCodeField.
     */
    public EditDialog(Window parent, InterformListener callback) 
    {
        // DOCUMENT_MODAL blocks input only to windows that share the parent's top-level window,
        // not to the whole application.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
        this.callback = callback;
        initComponents();
        clientCodeField.setVisible(false);
        setLocationRelativeTo(parent);
    }
    
    /**
     * Gives the spacer the panel's preferred size and the dialog that size plus 40 px in width and
     * 140 px in height for margins, title, separators and button row; for example, a 300x200 panel
     * gives a 340x340 dialog with 300 px separators. It does not add the panel, so addToPanel is
     * still needed, and setMinimumSize enlarges the window at once if it is smaller.
     */
    public void fitToPanel(JPanel panel)
    {
        getSpacerPanel().setPreferredSize(panel.getPreferredSize());
        getSpacerPanel().setMinimumSize(panel.getPreferredSize());
        int w = panel.getPreferredSize().width + 40;
        int h = panel.getPreferredSize().height + 140;
        setMinimumSize(new Dimension(w, h));
        setPreferredSize(new Dimension(w, h));
        setSeparatorWidth(panel.getPreferredSize().width);
    }
    
    public JTextField getClientCodeField()
    {
        return clientCodeField;
    }
    
    /**
     * Because the dialog is modal, setVisible blocks until it is hidden or disposed, so
     * isConfirmed can be read as soon as this returns.
     */
    public void display()
    {
        isConfirmed = false;
        this.setVisible(true);
    }
    
    public JPanel getSpacerPanel()
    {
        return spacerPanel;
    }
    
    /**
     * spacerPanel keeps the default FlowLayout of JPanel, which shows the added panel at its
     * preferred size.
     */
    public void addToPanel(JPanel panel)
    {   
        spacerPanel.add(panel);
    }
    
    /**
     * Both separators get width w and a height of 5, so they line up with the inserted content.
     */
    public void setSeparatorWidth(int w)
    {
        bottomSeparator.setPreferredSize(new Dimension(w, 5));
        bottomSeparator.setMinimumSize(new Dimension(w, 5));
        topSeparator.setPreferredSize(new Dimension(w, 5));
        topSeparator.setMinimumSize(new Dimension(w, 5));
    }
    
    public boolean isConfirmed()
    {
        return isConfirmed;
    }
    
    /**
     * Grid rows: title in rows 0-1, bottomSeparator in row 2 above the content, spacerPanel in row
     * 3, topSeparator in row 4 below it, and in row 5 the client-code field at column 0 with OK at
     * columns 1-2.
     */
    private void initComponents() {

        spacerPanel = new JPanel();
        okButton = new JButton();
        titleLabel = new JLabel();
        topSeparator = new JSeparator();
        bottomSeparator = new JSeparator();
        clientCodeField = new JTextField();

        // Closing through the window frame disposes the dialog without going through onOkPressed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(250, 150));
        getContentPane().setLayout(new GridBagLayout());

        // Placeholder sizes that fitToPanel replaces with the content panel's size.
        spacerPanel.setMinimumSize(new Dimension(1 , 1));
        spacerPanel.setPreferredSize(new Dimension(100 , 1));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0,15,0,10);
        getContentPane().add(spacerPanel, gridBagConstraints);

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new DialogOkListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 33;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 15, 10);
        getContentPane().add(okButton, gridBagConstraints);

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Редактирование данных");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(titleLabel, gridBagConstraints);

        topSeparator.setMinimumSize(new Dimension(100, 0));
        topSeparator.setPreferredSize(new Dimension(100, 2));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(15, 10, 0, 10);
        getContentPane().add(topSeparator, gridBagConstraints);

        bottomSeparator.setMinimumSize(new Dimension(100, 0));
        bottomSeparator.setPreferredSize(new Dimension(100, 2));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        getContentPane().add(bottomSeparator, gridBagConstraints);

        clientCodeField.setName("CLIENT_CODE");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 24;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 20, 0, 0);
        getContentPane().add(clientCodeField, gridBagConstraints);

        // pack sizes the dialog to these preferred sizes, no smaller than the 250x150 minimum,
        // before the constructor centres it on the parent.
        pack();
    }

    /**
     * With a callback, the callback gets null and the dialog stays visible, so display keeps
     * blocking until the dialog is hidden or disposed some other way; without a callback, dispose
     * closes the dialog and display returns.
     */
    void onOkPressed(ActionEvent e)
    {
        isConfirmed = true;
        if (callback != null)
        {
            callback.action(null);
        }
        else
            dispose();
    }
   
    private JPanel spacerPanel;
    private JButton okButton;
    private JLabel titleLabel;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JTextField clientCodeField;
}
