/*
 * Shows a check box with an edit button beside it on a white 140 by 30 panel, where the button is
 * enabled only while the box is checked. User actions reach the owning form through an optional
 * InterformListener: code 11 when the check state changes and code 13 when the edit button is
 * pressed.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;

public class CheckEditPanel extends JPanel {

    private InterformListener listener;
    
    public CheckEditPanel() {
        initComponents();
    }

    public void setListener(InterformListener value) {
        listener = value;
    }

    /**
     * Selecting the box here also fires an item event whenever the state actually changes, so the
     * listener gets code 11 just as it does for a user click.
     */
    public void setChecked(boolean value) {
        checkBox.setSelected(value);
        editButton.setEnabled(value);
    }

    public boolean isChecked() {
        return checkBox.isSelected();
    }

    @Override
    public void setEnabled(boolean value) {
        // Only the check box follows the panel; the edit button keeps its own enabled state.
        super.setEnabled(value);
        checkBox.setEnabled(value);
    }

    public void setEditVisible(boolean value) {
        editButton.setVisible(value);
    }

    private void initComponents() {
        checkBox = new JCheckBox();
        editButton = new JButton();

        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(140, 30));
        setPreferredSize(new Dimension(140, 30));
        setLayout(new AbsoluteLayout());

        checkBox.setBackground(new Color(255, 255, 255));
        checkBox.addItemListener(new CheckItemListener(this));
        add(checkBox, new AbsoluteConstraints(15, -1, -1, -1));

        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/edit_16.png")));
        editButton.addActionListener(new EditActionListener(this));
        editButton.setEnabled(false);
        add(editButton, new AbsoluteConstraints(50, 0, 23, 19));
    }

    void onItemStateChanged(ItemEvent evt) {
        if (listener != null) {
            listener.action(11);
        }
        editButton.setEnabled(checkBox.isSelected());
    }

    void onEditAction(ActionEvent evt) {
        if (listener != null) {
            listener.action(13);
        }
    }

    // UI fields
    private JButton editButton;
    private JCheckBox checkBox;

}
