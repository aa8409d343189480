/*
 * Frames a NoteTypeChoice source: its panel goes in a content area, its title in a side label and,
 * when the source supplies items, the items fill a combo box of note types. setSource fills the
 * combo, restores the last chosen index from PreferencesStore and tells the source that index.
 * While it does so, the updating flag keeps combo events out of onTypeChanged. A later choice in
 * the combo is passed to the source, its panel is shown again, and the index is saved for the next
 * setSource.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class TemplatePanel extends JPanel {

    /**
     * Set by setSource and read by onTypeChanged.
     */
    private NoteTypeChoice source;

    // suppresses combo events while the source is being set
    private boolean updating = false;

    /**
     * Creates new form TemplatePanel
     */
    public TemplatePanel() {
        initComponents();
    }

    public void setSource(NoteTypeChoice source) {
        // Raised first because removeAllItems, addItem and setSelectedIndex below all fire combo
        // action events.
        updating = true;
        this.source = source;
        if (source.getItems() != null) {
            typeCombo.setVisible(true);
            templateLabel.setVisible(true);

            // Drops the placeholder items or the previous source's items.
            typeCombo.removeAllItems();
            for (String item : (List<String>) source.getItems()) {
                typeCombo.addItem(item);
            }

            // The saved index is selected before the source is told, so the source starts on the
            // type used last time.
            restoreSelectedType();

            // The source is told directly here, because onTypeChanged ignores events while
            // updating is true.
            source.setNoteType(typeCombo.getSelectedIndex());
        } else {
            typeCombo.setVisible(false);
            templateLabel.setVisible(false);
        }
        // Adding again is allowed: Swing first removes a component from its current parent, so a
        // source panel never appears twice.
        contentPanel.add(source.getPanel());

        // Wrapped in HTML so a long title wraps inside the fixed 140-by-80 label.
        protocolLabel.setText("<html>" + source.getTitle() + "</html>");
        // Hides everything in the content area, including the panel just added, which the next
        // line shows again; panels of earlier sources stay hidden.
        clearContent();
        this.source.getPanel().setVisible(true);
        updating = false;
    }

    private void restoreSelectedType() {
        // Reads the saved index with 0 as the fallback, under the same keys that onTypeChanged
        // writes.
        int selectedType = PreferencesStore.getInt2("en", "TYPE_TEMPLATE", 0);
        // A saved index past the end of the current list falls back to the first item; for
        // example, 5 with three items selects index 0.
        if (selectedType >= typeCombo.getItemCount()) {
            typeCombo.setSelectedIndex(0);
        } else {
            typeCombo.setSelectedIndex(selectedType);
        }
    }

    public NoteTypeChoice getSource() {
        return source;
    }

    /**
     * Hides every child rather than removing it, so panels of earlier sources stay in the
     * container.
     */
    private void clearContent() {
        Component[] components = contentPanel.getComponents();
        for (Component c : components) {
            c.setVisible(false);
        }
    }

    private void initComponents() {
        titleLabel = new JLabel();
        templateLabel = new JLabel();
        protocolLabel = new JLabel();
        contentPanel = new JPanel();
        typeLabel = new JLabel();
        typeCombo = new JComboBox<>();

        setMinimumSize(new Dimension(870, 625));
        setName(""); // NOI18N
        setPreferredSize(new Dimension(870, 625));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Segoe UI", 0, 18)); // NOI18N
        titleLabel.setForeground(new Color(0, 51, 102));
        titleLabel.setText("Создание записи при помощи шаблона");
        add(titleLabel, new AbsoluteConstraints(10, 0, 470, -1));

        templateLabel.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        templateLabel.setText("Вид шаблона");
        templateLabel.setVerticalAlignment(SwingConstants.TOP);
        add(templateLabel, new AbsoluteConstraints(470, 0, 110, 20));

        protocolLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        protocolLabel.setText("Протокол операции");
        protocolLabel.setVerticalAlignment(SwingConstants.TOP);
        add(protocolLabel, new AbsoluteConstraints(10, 80, 140, 80));

        contentPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        add(contentPanel, new AbsoluteConstraints(160, 40, 710, 580));

        typeLabel.setFont(new Font("Tahoma", 1, 14));
        typeLabel.setText("Тип записи:");
        typeLabel.setVerticalAlignment(SwingConstants.TOP);
        add(typeLabel, new AbsoluteConstraints(10, 50, 120, 20));

        typeCombo.setFont(new Font("Tahoma", 0, 12));
        // Placeholder items; setSource replaces them before the combo is shown with a source's
        // items.
        typeCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        typeCombo.addActionListener(new TemplateTypeListener(this));
        add(typeCombo, new AbsoluteConstraints(580, 0, 290, -1));
    }

    void onTypeChanged(ActionEvent evt) {//GEN-FIRST:event_onTypeChanged
        // Skips events fired while setSource fills and selects the combo.
        if (updating) {
            return;
        }
        // The index goes to the int overload; with no selection getSelectedIndex gives -1.
        source.setNoteType(typeCombo.getSelectedIndex());
        contentPanel.add(source.getPanel());
        clearContent();
        source.getPanel().setVisible(true);
        // Saved under the key restoreSelectedType reads, so the next setSource starts on this
        // type.
        PreferencesStore.putInteger("en", "TYPE_TEMPLATE", typeCombo.getSelectedIndex());
    }//GEN-LAST:event_onTypeChanged

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel contentPanel;
    private JLabel protocolLabel;
    private JLabel templateLabel;
    private JLabel titleLabel;
    private JComboBox typeCombo;
    private JLabel typeLabel;
    // End of variables declaration//GEN-END:variables

}
