/*
 * Builds a three-section form titled Статус, Манипуляции and Назначения. Each section pairs a
 * JList on the left with an editable text area on the right. Each list is wrapped in a
 * SelectableListHelper whose refresh listener overwrites the matching area, and each "изменить..."
 * link opens the reference editor and then reloads that list. loadModels fills all three lists
 * once, and buildStatusText joins the non-blank areas into one HTML fragment. The listener classes
 * read the package-private dialog, box and area fields directly.
 */
package unnamed;

import java.awt.Dialog;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <b>Панель "Статус"</b>
 */
public class StatusPanel2 extends JPanel {

    /** Диалоговое окно */
    Dialog dialog = null;

    /**
     * Makes loadModels fetch the reference lists on its first call only; after the constructor,
     * nothing in this class sets it back to false.
     */
    private boolean modelsLoaded = false;

    /**
     * Each helper is created in the constructor around one JList. The save and refresh listeners
     * call setItems and getItemsCsv on these fields directly.
     */
    final SelectableListHelper localBox;
    final SelectableListHelper manipulationBox;
    final SelectableListHelper destinationBox;

    private javax.swing.JLabel destinationHint;
    private javax.swing.JLabel localHint;
    private javax.swing.JLabel leftManipulationTitle;
    private javax.swing.JLabel leftDestinationTitle;
    private javax.swing.JLabel leftLocalTitle;
    private javax.swing.JLabel manipulationHint;
    private javax.swing.JLabel rightDestinationTitle;
    private javax.swing.JLabel rightLocalTitle;
    private javax.swing.JLabel rightManipulationTitle;
    private javax.swing.JScrollPane destinationListScroll;
    private javax.swing.JScrollPane destinationTextScroll;
    private javax.swing.JScrollPane localListScroll;
    private javax.swing.JScrollPane localTextScroll;
    private javax.swing.JScrollPane manipulationListScroll;
    private javax.swing.JScrollPane manipulationTextScroll;
    private EditLink destinationButton;
    private EditLink localButton;
    private EditLink manipulationButton;
    private javax.swing.JList destinationList;
    private javax.swing.JList localList;
    private javax.swing.JList manipulationList;
    
    /**
     * Package-private so the refresh listeners can overwrite the areas and the save listeners can
     * keep their text across a reload; buildStatusText reads all three.
     */
    JTextArea destinationArea;
    JTextArea manipulationArea;
    JTextArea localArea;

    /** Конструктор */
    public StatusPanel2() {
        // Must run first, because the registrations below use the links and lists that it creates
        // and would otherwise hit null references.
        initComponents();
        modelsLoaded = false;
        
        // The save listeners read the dialog field only when a link is clicked, so setDialog
        // should be called before then; otherwise null is passed to ReferencesDialog. The box
        // fields they use are assigned just below, before any click can arrive.
        localButton.addActionListener(new LocalSaveListener(this));
        manipulationButton.addActionListener(new ManipulationSaveListener(this));
        destinationButton.addActionListener(new DestinationSaveListener(this));

        // Binding each JList to a helper with its refresh listener is what lets list selection
        // rewrite the matching text area.
        localBox = new SelectableListHelper(new LocalRefreshListener(this), localList);
        manipulationBox = new SelectableListHelper(new ManipulationRefreshListener(this), manipulationList);
        destinationBox = new SelectableListHelper(new DestinationRefreshListener(this), destinationList);

        // initComponents switches line wrap on; word-style wrapping makes wrapped lines break
        // between words instead of in the middle of a word.
        localArea.setWrapStyleWord(true);
        manipulationArea.setWrapStyleWord(true);        
        destinationArea.setWrapStyleWord(true);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls after the first do nothing, even if the reference lists have changed; the save
     * listeners reload their own list after editing instead. Each key matches the name that
     * initComponents gives the corresponding JList.
     */
    public void loadModels() {
        if (!modelsLoaded) {
            localBox.setItems(new ReferenceListModel2().getModel("LIST_LOCAL"));
            manipulationBox.setItems(new ReferenceListModel2().getModel("LIST_MANIPULATION"));
            destinationBox.setItems(new ReferenceListModel2().getModel("LIST_DESTINATION"));
            modelsLoaded = true;
        }
    }

    /** Построение HTML-текста статуса из заполненных разделов */
    public String buildStatusText() {
        StringBuilder b = new StringBuilder();
        // A section is written only when its area holds more than whitespace, in the fixed order
        // local, manipulation, destination. Example: if only localArea holds " отек ", the builder
        // gets "<b>Локальный статус</b><br/>", then capitalizeFirstSafe("отек"), then "." and
        // "<br/><br/>".
        if (!localArea.getText().trim().isEmpty()) {
            b.append("<b>").append("Локальный статус").append("</b>").append("<br/>");
            b.append(CaseHistoryUtil.capitalizeFirstSafe(localArea.getText().trim())).append(".");
            b.append("<br/>").append("<br/>");
        }
        if (!manipulationArea.getText().trim().isEmpty()) {
            b.append("<b>").append("Манипуляции").append("</b>").append("<br/>");
            b.append(CaseHistoryUtil.capitalizeFirstSafe(manipulationArea.getText().trim())).append(".");
            b.append("<br/>").append("<br/>");
        }
        if (!destinationArea.getText().trim().isEmpty()) {
            b.append("<b>").append("Назначения").append("</b>").append("<br/>");
            b.append(CaseHistoryUtil.capitalizeFirstSafe(destinationArea.getText().trim())).append(".");
            b.append("<br/>").append("<br/>");
        }
        // When all three areas are blank, an empty string goes to stripTrailingBr; otherwise the
        // fragment ends with the last section's two "<br/>".
        return CaseHistoryUtil.stripTrailingBr(b.toString());

    }
    
    private void initComponents() {

        localListScroll = new javax.swing.JScrollPane();
        localList = new javax.swing.JList<>();
        leftLocalTitle = new javax.swing.JLabel();
        localTextScroll = new javax.swing.JScrollPane();
        localArea = new javax.swing.JTextArea();
        rightLocalTitle = new javax.swing.JLabel();
        manipulationListScroll = new javax.swing.JScrollPane();
        manipulationList = new javax.swing.JList<>();
        leftManipulationTitle = new javax.swing.JLabel();
        destinationListScroll = new javax.swing.JScrollPane();
        destinationList = new javax.swing.JList<>();
        leftDestinationTitle = new javax.swing.JLabel();
        localButton = new EditLink();
        localHint = new javax.swing.JLabel();
        manipulationHint = new javax.swing.JLabel();
        manipulationButton = new EditLink();
        destinationButton = new EditLink();
        destinationHint = new javax.swing.JLabel();
        rightManipulationTitle = new javax.swing.JLabel();
        manipulationTextScroll = new javax.swing.JScrollPane();
        manipulationArea = new javax.swing.JTextArea();
        rightDestinationTitle = new javax.swing.JLabel();
        destinationTextScroll = new javax.swing.JScrollPane();
        destinationArea = new javax.swing.JTextArea();

        // Fixed size of 685 by 510 pixels. Lists sit in the left column (x 0, width 280) and areas
        // in the right column (x 300, width 380, ending at 680). The sections start at y 0, 170
        // and 340.
        setMinimumSize(new java.awt.Dimension(685, 510));
        setPreferredSize(new java.awt.Dimension(685, 510));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        localList.setFont(new java.awt.Font("Tahoma", 0, 12));
        // The list shows the fixed strings of LocalListModel until loadModels or the edit link
        // calls setItems on localBox.
        localList.setModel(new LocalListModel(this));
        // The name equals the reference key that loadModels and LocalSaveListener use for this
        // list.
        localList.setName("LIST_LOCAL");
        localListScroll.setViewportView(localList);

        add(localListScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 280, 120));

        leftLocalTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        leftLocalTitle.setText("Статус");
        add(leftLocalTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 140, 20));

        // Columns and rows only shape the preferred size; the absolute constraint below fixes the
        // visible area at 380 by 120.
        localArea.setColumns(20);
        localArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        localArea.setLineWrap(true);
        localArea.setRows(5);
        localTextScroll.setViewportView(localArea);

        add(localTextScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 20, 380, 120));

        rightLocalTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        rightLocalTitle.setText("Статус");
        add(rightLocalTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 0, 160, 20));

        manipulationList.setFont(new java.awt.Font("Tahoma", 0, 12));
        manipulationList.setModel(new ManipulationListModel(this));
        manipulationList.setName("LIST_MANIPULATION");
        manipulationListScroll.setViewportView(manipulationList);

        add(manipulationListScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 190, 280, 120));

        leftManipulationTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        leftManipulationTitle.setText("Манипуляции");
        add(leftManipulationTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 170, 140, 20));

        destinationList.setFont(new java.awt.Font("Tahoma", 0, 12));
        destinationList.setModel(new DestinationListModel(this));
        destinationList.setName("LIST_DESTINATION");
        destinationListScroll.setViewportView(destinationList);

        add(destinationListScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 360, 280, 120));

        leftDestinationTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        leftDestinationTitle.setText("Назначения");
        add(leftDestinationTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, 150, 20));

        localButton.setText("изменить...");
        localButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        // y -3 lifts the link a little above the 20-pixel title row, and x 160 clears the 140-wide
        // title beside it.
        add(localButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, -3, 80, 20));

        localHint.setForeground(new java.awt.Color(0, 51, 51));
        localHint.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        // Each hint sits directly under its 120-high list: 20 + 120 = 140 here, and 310 and 480 in
        // the other sections, so the last hint ends at 500, inside the 510-pixel height.
        add(localHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, 450, 20));

        manipulationHint.setForeground(new java.awt.Color(0, 51, 51));
        manipulationHint.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        add(manipulationHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, 390, 20));

        manipulationButton.setText("изменить...");
        manipulationButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        add(manipulationButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 167, 80, 20));

        destinationButton.setText("изменить...");
        destinationButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        add(destinationButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 337, 80, 20));

        destinationHint.setForeground(new java.awt.Color(0, 51, 51));
        destinationHint.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        add(destinationHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 480, 430, 20));

        rightManipulationTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        rightManipulationTitle.setText("Манипуляции");
        add(rightManipulationTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 170, 160, 20));

        manipulationArea.setColumns(20);
        manipulationArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        manipulationArea.setLineWrap(true);
        manipulationArea.setRows(5);
        manipulationTextScroll.setViewportView(manipulationArea);

        add(manipulationTextScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 190, 380, 120));

        rightDestinationTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        rightDestinationTitle.setText("Назначения");
        add(rightDestinationTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 340, 160, 20));

        destinationArea.setColumns(20);
        destinationArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        destinationArea.setLineWrap(true);
        destinationArea.setRows(5);
        destinationTextScroll.setViewportView(destinationArea);

        add(destinationTextScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 360, 380, 120));
    }
}
