/*
 * Builds a note-editing tab for a referral, pairing a reason pick-list and a target pick-list with
 * editable text areas, and produces a type-2 Note from the two areas. The constructor attaches
 * ReasonSaveListener and TargetSaveListener to the two edit links and wraps each list in a
 * SelectableListHelper with its own refresh listener. activate fills the lists from the VK_REASON
 * and VK_TARGET reference data once, guarded by the loaded flag. getNote reads both areas through
 * buildNoteText, and the listeners reach the areas, helpers and owner dialog through
 * package-private fields.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.PopupCopy;

public class ReferralVkPanel extends JPanel implements NoteTab {
    
    private JLabel reasonHintLabel;
    private JLabel bottomHintLabel;
    private EditLink reasonEditButton;
    private JLabel reasonLabel;
    private JList reasonList;
    private JScrollPane reasonListScroll;
    private JLabel reasonPromptLabel;
    private JScrollPane topTextScroll;
    private EditLink targetEditButton;
    private JLabel targetEditLabel;
    private JList targetList;
    private JScrollPane targetListScroll;
    private JLabel targetPromptLabel;
    
    private PopupCopy copyPopup;
    /**
     * Final, yet assigned in the constructor only after initComponents, because each helper wraps
     * a list that initComponents creates.
     */
    final SelectableListHelper vkReasonEditor;
    final SelectableListHelper vkTargetEditor;
    /**
     * Package-private so the listeners built in the constructor can read and replace the reason
     * and target text.
     */
    JTextArea reasonText;
    JTextArea targetText;
    private JScrollPane bottomTextScroll;
    private Appearance appearance;
    /**
     * Set by activate after the first reference load, so both lists are fetched only once for each
     * panel instance.
     */
    private boolean loaded = false;
    /**
     * Parent window kept for the listeners that this panel wires up.
     */
    final Dialog owner;
    
    /**
     * initComponents must run first: the edit links and lists it creates are used on the lines
     * below, and calling them before it would throw NullPointerException.
     */
    public ReferralVkPanel(Dialog owner) {
        this.initComponents();
        this.owner = owner;
        loaded = false;
        this.reasonEditButton.setListener(new ReasonSaveListener(this));
        this.targetEditButton.setListener(new TargetSaveListener(this));
        this.vkReasonEditor = new SelectableListHelper(new ReadingStatusListener(this),
                reasonList);
        this.vkTargetEditor = new SelectableListHelper(new TargetRefreshListener(this),
                targetList);
    }
    
    @Override
    public String getTitle() {
        return "Направление на ВК";
    }
    
    @Override
    public String toString() {
        // Returns the same text as getTitle, so anything that renders the panel through toString
        // shows the tab title.
        return "Направление на ВК";
    }
    
    @Override
    public Integer getNoteType() {
        // Must stay equal to the type that getNote stamps on the Note (2).
        return 2;
    }
    
    /**
     * Joins the trimmed reason and target texts with one space, then applies
     * CaseHistoryUtil.stripTrailingBr. Example: "  Reason \n" and " Target" give "Reason Target";
     * when both areas are empty, the string passed on is a single space.
     */
    public String buildNoteText() {
        StringBuilder str = new StringBuilder();
        str.append(reasonText.getText().trim());
        str.append(" ");
        str.append(targetText.getText().trim());
        return CaseHistoryUtil.stripTrailingBr(str.toString());
    }
    
    @Override
    public JPanel getPanel() {
        return this;
    }
    
    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
    }
    
    @Override
    public void activate() {
        // Only the first call loads VK_REASON and VK_TARGET; later calls leave both lists as they
        // are.
        if (!loaded) {
            vkReasonEditor.setItems(new ReferenceListModel2().getModel("VK_REASON"));
            vkTargetEditor.setItems(new ReferenceListModel2().getModel("VK_TARGET"));
            loaded = true;
        }
    }
    
    @Override
    public Note getNote() {
        Note note = new Note();
        note.setNoteText(buildNoteText());
        Date date = new Date();
        note.setDateCreate(date);
        note.setNoteType(2);
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("Направление на ВК");
        return note;
    }
    
    @Override
    public List getItems() {
        // Returns null, not an empty list, so callers must check for null before using the result.
        return null;
    }
    
    @Override
    public void setNoteType(int noteId) {
    }
    
    /**
     * Creates every child and places it at fixed pixel positions in an AbsoluteLayout on a 700x570
     * panel: lists on the left at x=10, text areas on the right at x=350, the reason band starting
     * at y=30 and the target band at y=320, with a hint label under each list.
     */
    private void initComponents() {
        copyPopup = new PopupCopy();
        topTextScroll = new JScrollPane();
        reasonText = new JTextArea();
        reasonLabel = new JLabel();
        reasonListScroll = new JScrollPane();
        reasonList = new JList();
        reasonPromptLabel = new JLabel();
        reasonEditButton = new EditLink();
        reasonHintLabel = new JLabel();
        bottomTextScroll = new JScrollPane();
        targetText = new JTextArea();
        targetEditLabel = new JLabel();
        targetListScroll = new JScrollPane();
        targetList = new JList();
        targetEditButton = new EditLink();
        targetPromptLabel = new JLabel();
        bottomHintLabel = new JLabel();
        
        setMinimumSize(new Dimension(700, 570));
        // Non-opaque, so the panel does not paint its own background and the container behind it
        // shows through.
        setOpaque(false);
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());
        
        topTextScroll.setMinimumSize(new Dimension(400, 66));
        topTextScroll.setPreferredSize(new Dimension(400, 66));
        
        reasonText.setColumns(20);
        reasonText.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        reasonText.setLineWrap(true);
        reasonText.setRows(5);
        reasonText.setWrapStyleWord(true);
        
        // Both text areas share this single copyPopup instance as their context menu.
        reasonText.setComponentPopupMenu(copyPopup);
        reasonText.setName("REASON_EDIT"); // NOI18N
        topTextScroll.setViewportView(reasonText);
        
        add(topTextScroll, new AbsoluteConstraints(350, 30, 340, 230));
        
        reasonLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        reasonLabel.setText("Отредактируйте получившийся текст");
        add(reasonLabel, new AbsoluteConstraints(350, 10, 260, -1));
        
        reasonList.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Starting model with fixed entries; activate later loads VK_REASON through
        // vkReasonEditor, which wraps this list.
        reasonList.setModel(new ReferralReasonListModel(this));
        reasonList.setName("VK_REASON");
        reasonListScroll.setViewportView(reasonList);
        
        add(reasonListScroll, new AbsoluteConstraints(10, 30, 330, 230));
        
        reasonPromptLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        reasonPromptLabel.setText("Выберите причины направления");
        add(reasonPromptLabel, new AbsoluteConstraints(10, 10, 200, -1));
        
        reasonEditButton.setText("изменить...");
        reasonEditButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        add(reasonEditButton, new AbsoluteConstraints(250, 7, 80, 20));
        
        reasonHintLabel.setForeground(new Color(0, 51, 51));
        // The text is HTML so the key names render in bold; the label sits right under the reason
        // list at y=260.
        reasonHintLabel.setText("<html>*Для множественного выбора удерживайте <b>Ctrl</b> или <b>Shift</b></html>");
        add(reasonHintLabel, new AbsoluteConstraints(10, 260, 560, 20));
        
        bottomTextScroll.setMinimumSize(new Dimension(400, 66));
        bottomTextScroll.setPreferredSize(new Dimension(400, 66));
        
        targetText.setColumns(20);
        targetText.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        targetText.setLineWrap(true);
        targetText.setRows(5);
        targetText.setWrapStyleWord(true);
        targetText.setComponentPopupMenu(copyPopup);
        targetText.setName("REASON_EDIT"); // NOI18N
        bottomTextScroll.setViewportView(targetText);
        
        add(bottomTextScroll, new AbsoluteConstraints(350, 320, 340, 230));
        
        targetEditLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        targetEditLabel.setText("Отредактируйте получившийся текст");
        add(targetEditLabel, new AbsoluteConstraints(350, 300, 260, -1));
        
        targetList.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Starting model from SampleItemListModel; activate later loads VK_TARGET through
        // vkTargetEditor, which wraps this list.
        targetList.setModel(new SampleItemListModel(this));
        targetList.setName("VK_REASON");
        targetListScroll.setViewportView(targetList);
        
        add(targetListScroll, new AbsoluteConstraints(10, 320, 330, 230));
        
        targetEditButton.setText("изменить...");
        targetEditButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Placed on the target prompt row at y=297, mirroring the reason edit link above it at
        // y=7.
        add(targetEditButton, new AbsoluteConstraints(250, 297, 80, 20));
        
        targetPromptLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        targetPromptLabel.setText("Выберите цель направления");
        add(targetPromptLabel, new AbsoluteConstraints(10, 300, 200, -1));
        
        bottomHintLabel.setForeground(new Color(0, 51, 51));
        bottomHintLabel.setText("<html>*Для множественного выбора удерживайте <b>Ctrl</b> или <b>Shift</b></html>");
        // The same hint placed at y=550, under the target list, which ends there.
        add(bottomHintLabel, new AbsoluteConstraints(10, 550, 560, 20));
    }
}
