/*
 * Swing panel that shows one case, with header labels for the case number, doctor and patient, a
 * list of document titles, and a form area below it. showCase must run before selection or
 * preview, because it creates the DocumentListModel that showForm, fillForms and
 * PreviewActionListener read. Until then documents is null and the list shows a placeholder model.
 * Picking a title goes through SelectionListener to onSelectionChanged and showForm. showForm
 * hides every form panel, then shows or adds the one for that title and records it in currentForm
 * for the preview button.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class CaseDocumentPanel extends JPanel implements EventHandler{
    /**
     * Null until showCase; PreviewActionListener reads it directly through package access.
     */
    DocumentListModel documents;
    /**
     * Form last shown by showForm; the preview takes its values, underline and line maps.
     */
    DocumentForm currentForm;
    /**
     * Window passed on to every form the model builds and to the report preview dialog.
     */
    final Window owner;
    
    public CaseDocumentPanel(Window parent) {
        // Runs before owner is assigned; the list listener added inside it keeps a reference to
        // this panel.
        initComponents();
        owner = parent;
        previewButton.addActionListener(new PreviewActionListener(this));
    }
    @Override
    public void handle(Object obj){}

    /**
     * Runs only when a non-empty title is selected. It selects each title in turn, including the
     * untitled help entry, and refreshes forms that ask for it. Afterwards the model's selection
     * rests on the last title in the list, while currentForm is left unchanged.
     */
    public void fillForms() {
        if (!documents.getSelectedTitle().equals("")) {
            int count = documents.getSize();
            for (int i=0; i<count; i++) {
                String title = documents.getElementAt(i).toString();
                documents.setSelectedTitle(title);
                DocumentForm form = documents.getSelectedForm();
                if (form.isRefreshNeeded()) form.refresh();
            }
        }
    }
    
    /**
     * Each call builds a new model, which constructs and loads every form for this case, and then
     * shows the untitled help entry.
     */
    public void showCase(CaseDisease current, Appearance first, Date last) {
        documents = new DocumentListModel(owner, current, first, last);
        caseNumberLabel.setText(Integer.toString(current.getId().intValue()));
        doctorLabel.setText(CaseHistoryUtil.formatDoctorName(current.getDoctor()));
        patientLabel.setText(CaseHtmlFormatter.describeDiseasePerson(current));
        documentList.setModel(documents);
        showForm("");
    }

    /**
     * A null name, as from getSelectedValue with nothing selected, is treated as the empty title;
     * any other name must be a title in the model, or getSelectedForm returns null and getPanel
     * throws.
     */
    @SuppressWarnings("element-type-mismatch")
    private void showForm(Object name) {
        if (name == null) name = "";
        documents.setSelectedTitle(name);
        // Snapshot taken before any add, so contains below tells whether this form's panel was
        // already placed by an earlier call.
        List components = Arrays.asList(formPanel.getComponents());
        for (Object component : components) {
            Component comp = (Component) component;
            comp.setVisible(false);
        }
        JPanel panel = documents.getSelectedForm().getPanel();
        currentForm = documents.getSelectedForm();
        // Panels are added to formPanel once and then reused; hiding all and showing one switches
        // between forms without removing any.
        if (components.contains(panel)) {
            panel.setVisible(true);
        } else {
            formPanel.add(panel);
            panel.setVisible(true);
        }
    }
    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel formPanel;
    private JButton previewButton;
    private JList documentList;
    private JScrollPane listScroll;
    private JLabel documentsLabel;
    private JLabel caseNumberTitle;
    private JLabel caseNumberLabel;
    private JLabel doctorLabel;
    private JLabel patientLabel;
    private JLabel doctorTitleLabel;
    // End of variables declaration//GEN-END:variables

    
    private void initComponents() {//GEN-BEGIN:initComponents
        formPanel = new JPanel();
        previewButton = new JButton();
        listScroll = new JScrollPane();
        documentList = new JList<String>();
        documentsLabel = new JLabel();
        caseNumberTitle = new JLabel();
        patientLabel = new JLabel();
        doctorTitleLabel = new JLabel();
        doctorLabel = new JLabel();
        caseNumberLabel = new JLabel();

        //======== this ========
        setMinimumSize(new Dimension(1005, 680));
        setPreferredSize(new Dimension(1005, 680));
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints.
        setLayout(new AbsoluteLayout());

        //======== formPanel ========
        {
            formPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            formPanel.setMinimumSize(new Dimension(990, 440));
            formPanel.setPreferredSize(new Dimension(990, 440));
        }
        // Form area starts at x 10, y 210 and is 990 by 450.
        add(formPanel, new AbsoluteConstraints(10, 210, 990, 450));

        //---- previewButton ----
        previewButton.setFont(new Font("Tahoma", 0, 12));
        previewButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/print_16.png")));
        previewButton.setText("Просмотр и печать...");
        // PreviewActionListener ignores any button whose name is not BTN_PREVIEW, so this name
        // must stay in step with it.
        previewButton.setName("BTN_PREVIEW");
        previewButton.setPreferredSize(new Dimension(250, 41));
        add(previewButton, new AbsoluteConstraints(10, 170, 260, 30));

        //---- documentList ----
        documentList.setFont(new Font("SansSerif", Font.ITALIC, 14));
        documentList.setForeground(new Color(0, 0, 153));
        // Placeholder model shown until showCase installs the case's DocumentListModel.
        documentList.setModel(new PlaceholderListModel(this));
        documentList.setName("CHOICE_BLANK");
        // Selection changes go through SelectionListener to onSelectionChanged.
        documentList.addListSelectionListener(new SelectionListener(this));
        listScroll.setViewportView(documentList);
        add(listScroll, new AbsoluteConstraints(570, 25, 430, 175));

        //---- documentsLabel ----
        documentsLabel.setFont(new Font("Segoe UI", 0, 18));
        documentsLabel.setForeground(new Color(0, 51, 102));
        documentsLabel.setText("Документы");
        documentsLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        add(documentsLabel, new AbsoluteConstraints(570, 0, 170, 20));

        //---- caseNumberTitle ----
        caseNumberTitle.setFont(new Font("Tahoma", Font.BOLD, 16));
        caseNumberTitle.setForeground(new Color(0, 51, 102));
        caseNumberTitle.setText("Амбулаторный случай №");
        add(caseNumberTitle, new AbsoluteConstraints(10, 0, 240, 20));

        //---- patientLabel ----
        patientLabel.setBackground(new Color(250, 250, 250));
        patientLabel.setFont(new Font("Tahoma", 0, 13));
        patientLabel.setForeground(new Color(0, 0, 51));
        patientLabel.setText("<html><b>Пациент: </b>Иванов-Петровский Иван Сергеевич, 01.01.1980 г.р. (35 лет) <br> Заречный, Лесная 1 кв 1 <br><b>Лечащий врач: </b>Смирнова Е.Н. <html>");
        patientLabel.setVerticalAlignment(SwingConstants.TOP);
        patientLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(225, 225, 225)), BorderFactory.createEmptyBorder(1, 3, 1, 3)));
        patientLabel.setOpaque(true);
        add(patientLabel, new AbsoluteConstraints(10, 30, 380, 54));

        //---- doctorTitleLabel ----
        doctorTitleLabel.setFont(new Font("Tahoma", 0, 13));
        doctorTitleLabel.setForeground(new Color(0, 0, 51));
        doctorTitleLabel.setText("<html><b>Лечащий врач: </b><html>");
        doctorTitleLabel.setVerticalAlignment(SwingConstants.TOP);
        add(doctorTitleLabel, new AbsoluteConstraints(12, 90, 110, 20));

        //---- doctorLabel ----
        doctorLabel.setBackground(new Color(250, 250, 250));
        doctorLabel.setFont(new Font("Tahoma", 0, 13));
        doctorLabel.setForeground(new Color(0, 0, 51));
        doctorLabel.setVerticalAlignment(SwingConstants.TOP);
        doctorLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(225, 225, 225)), BorderFactory.createEmptyBorder(1, 3, 1, 3)));
        doctorLabel.setOpaque(true);
        add(doctorLabel, new AbsoluteConstraints(120, 90, 270, 20));

        //---- caseNumberLabel ----
        caseNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 16));
        caseNumberLabel.setForeground(new Color(0, 51, 102));
        add(caseNumberLabel, new AbsoluteConstraints(230, 0, 100, 20));
    }//GEN-END:initComponents

    /**
     * Called for every selection event, so showForm may run more than once for one click; repeated
     * calls just re-show the same panel.
     */
    void onSelectionChanged(ListSelectionEvent e){
        showForm(documentList.getSelectedValue());
    }
}
