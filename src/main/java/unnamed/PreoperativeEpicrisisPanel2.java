/*
 * Builds a note-editing tab that pairs two pick-lists, preoperative findings on top and
 * premedication below, with editable text areas, and turns their text into an HTML-formatted Note.
 * The constructor gives each list a SelectableListHelper whose refresh listener rewrites the
 * matching text area, and gives each edit link a listener that opens the references dialog and
 * then reloads that list. activate fills both lists from reference data once, guarded by the
 * loaded flag, and getNote later reads both areas through buildNoteText. The listeners reach the
 * text areas, helpers and owner dialog through package-private fields.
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

public class PreoperativeEpicrisisPanel2 extends JPanel implements NoteTab {
    
    private JLabel bottomEditLabel;
    private EditLink premedicationButton;
    private JLabel premedicationLabel;
    private JList premedicationList;
    private JScrollPane premedicationScroll;
    /**
     * Package-private so the premedication refresh and edit listeners can replace and restore its
     * text.
     */
    JTextArea premedicationText;
    private EditLink preoperativeButton;
    private JScrollPane preoperativeScroll;
    /**
     * Package-private so the preoperative refresh and edit listeners can replace and restore its
     * text.
     */
    JTextArea preoperativeText;
    private JLabel titleLabel;
    private JLabel topEditLabel;
    private JList preoperativeList;
    
    private PopupCopy copyPopup;
    /**
     * Final, yet assigned in the constructor only after initComponents, because each helper wraps
     * a JList that initComponents creates.
     */
    final SelectableListHelper preoperativeEditor;
    final SelectableListHelper premedicationEditor;
    /**
     * Set by activate after the first reference load, so the lists are fetched from reference data
     * only once for each panel instance.
     */
    private boolean loaded = false;
    private JScrollPane bottomTextScroll;
    private JScrollPane topTextScroll;
    private JLabel bottomHintLabel;
    private JLabel preoperativeHintLabel;
    /**
     * Parent window for every ReferencesDialog that the edit listeners open.
     */
    final Dialog owner;
    
    /**
     * initComponents must run first: the edit links and lists it creates are used on the lines
     * below, and calling them before it would throw NullPointerException.
     */
    public PreoperativeEpicrisisPanel2(Dialog owner) {
        this.initComponents();
        this.owner = owner;
        loaded = false;
        this.premedicationButton.setListener(new PremedicationEditListener(this));
        this.preoperativeButton.setListener(new PreoperativeEditListener(this));
        this.premedicationEditor = new SelectableListHelper(new PremedicationRefreshListener(this),
                premedicationList);
        this.preoperativeEditor = new SelectableListHelper(new PreoperativeRefreshListener(this),
                preoperativeList);
    }
    
    @Override
    public String getTitle() {
        return "Предоперационный эпикриз";
    }
    
    /**
     * Returns the same text as getTitle, so anything that renders the panel through toString shows
     * the tab title.
     */
    @Override
    public String toString() {
        return "Предоперационный эпикриз";
    }
    
    @Override
    public Integer getNoteType() {
        // Must stay equal to the type that getNote stamps on the Note (5).
        return 5;
    }
    
    /**
     * Builds a new Note on each call, with the current time as its creation date and the doctor
     * from the logged-in session; nothing is cached between calls.
     */
    @Override
    public Note getNote() {
        Note note = new Note();
        note.setNoteText(buildNoteText());
        Date date = new Date();
        note.setDateCreate(date);
        note.setNoteType(5);
        note.setDoctor(LoginSession.getInstance().getDoctor());
        note.setNoteName("Предоперационный эпикриз");
        return note;
    }
    
    public void setAppearance(Appearance appearance) {
        
    }
    
    @Override
    public void activate() {
        // Only the first call loads both reference lists; later calls leave the list contents as
        // they are.
        if (!loaded) {
            premedicationEditor.setItems(new ReferenceListModel2().getModel("LIST_PREMEDICATION"));
            preoperativeEditor.setItems(new ReferenceListModel2().getModel("LIST_PREOPERATIVE"));
            loaded = true;
        }
        // return value is not used
        LoginSession.getInstance();
    }
    
    /**
     * Returns the HTML note body. Example: preoperative text "A" and premedication text "x\ny"
     * give "A.<br/><br/><b>…</b><br/>x<br/>y<br/>" before stripTrailingBr; with empty
     * premedication text the result is "A.<br/>" before stripping.
     */
    private String buildNoteText() {
        StringBuilder str = new StringBuilder();
        // The period is appended on every call, even when the preoperative text is empty or
        // already ends with one; this text is added as typed, with no newline conversion.
        str.append(preoperativeText.getText()).append(".");
        str.append("<br/>");
        // The premedication block with its bold heading is added only when that area holds
        // non-whitespace text.
        if (!premedicationText.getText().trim().isEmpty()) {
            str.append("<br/>");
            str.append("<b>").append("Премедикация: ").append("</b>").append("<br/>");
            // Newlines become <br/> so the premedication lines keep their breaks in the HTML note.
            str.append(premedicationText.getText().replace("\n", "<br/>"));
            str.append("<br/>");
        }
        String preoperativeEpicrisis = CaseHistoryUtil.stripTrailingBr(str.toString());
        return preoperativeEpicrisis;
    }
    
    @Override
    public JPanel getPanel() {
        return this;
    }
    
    @Override
    public List getItems() {
        // Returns null, not an empty list, so callers must check for null before using the result.
        return null;
    }
    
    /**
     * Ignores its argument; the note type of this tab stays fixed at 5.
     */
    @Override
    public void setNoteType(int noteId) {
    }
    
    /**
     * Creates every child and places it at fixed pixel positions in an AbsoluteLayout on a 700x570
     * panel: lists in the left column at x=10, text areas in the right column at x=350, one pair
     * in the top band starting at y=30 and one in the bottom band starting at y=300.
     */
    private void initComponents() {
        copyPopup = new PopupCopy();
        preoperativeScroll = new JScrollPane();
        preoperativeList = new JList();
        titleLabel = new JLabel();
        premedicationLabel = new JLabel();
        premedicationScroll = new JScrollPane();
        premedicationList = new JList();
        topTextScroll = new JScrollPane();
        preoperativeText = new JTextArea();
        topEditLabel = new JLabel();
        bottomEditLabel = new JLabel();
        bottomTextScroll = new JScrollPane();
        premedicationText = new JTextArea();
        premedicationButton = new EditLink();
        preoperativeButton = new EditLink();
        bottomHintLabel = new JLabel();
        preoperativeHintLabel = new JLabel();
        
        setMinimumSize(new Dimension(700, 570));
        setPreferredSize(new Dimension(700, 570));
        setLayout(new AbsoluteLayout());
        
        preoperativeList.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Starting model with built-in entries; activate later loads LIST_PREOPERATIVE through
        // preoperativeEditor, which wraps this list.
        preoperativeList.setModel(new PreoperativeListModel2(this));
        // The component name is the same key that activate uses to load this list.
        preoperativeList.setName("LIST_PREOPERATIVE"); // NOI18N
        preoperativeScroll.setViewportView(preoperativeList);
        
        add(preoperativeScroll, new AbsoluteConstraints(10, 30, 330, 210));
        
        titleLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        titleLabel.setText("Предоперационный эпикриз");
        add(titleLabel, new AbsoluteConstraints(10, 10, 200, -1));
        
        premedicationLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        premedicationLabel.setText("Премедикация");
        add(premedicationLabel, new AbsoluteConstraints(10, 280, 100, -1));
        
        premedicationList.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Starting model with built-in entries; activate later loads LIST_PREMEDICATION through
        // premedicationEditor, which wraps this list.
        premedicationList.setModel(new PremedicationListModel(this));
        premedicationList.setName("LIST_PREMEDICATION"); // NOI18N
        premedicationScroll.setViewportView(premedicationList);
        
        add(premedicationScroll, new AbsoluteConstraints(10, 300, 330, 230));
        
        topTextScroll.setMinimumSize(new Dimension(400, 66));
        topTextScroll.setPreferredSize(new Dimension(400, 66));
        
        preoperativeText.setColumns(20);
        preoperativeText.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        preoperativeText.setLineWrap(true);
        preoperativeText.setRows(5);
        preoperativeText.setWrapStyleWord(true);
        // Both text areas share this single copyPopup instance as their context menu.
        preoperativeText.setComponentPopupMenu(copyPopup);
        preoperativeText.setName("REASON_EDIT"); // NOI18N
        topTextScroll.setViewportView(preoperativeText);
        
        add(topTextScroll, new AbsoluteConstraints(350, 30, 340, 210));
        
        topEditLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        topEditLabel.setText("Отредактируйте получившийся текст");
        add(topEditLabel, new AbsoluteConstraints(350, 10, 260, -1));
        
        bottomEditLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        bottomEditLabel.setText("Отредактируйте получившийся текст");
        add(bottomEditLabel, new AbsoluteConstraints(350, 280, 260, -1));
        
        bottomTextScroll.setMinimumSize(new Dimension(400, 66));
        bottomTextScroll.setPreferredSize(new Dimension(400, 66));
        
        premedicationText.setColumns(20);
        premedicationText.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        premedicationText.setLineWrap(true);
        premedicationText.setRows(5);
        premedicationText.setWrapStyleWord(true);
        premedicationText.setComponentPopupMenu(copyPopup);
        premedicationText.setName("REASON_EDIT"); // NOI18N
        bottomTextScroll.setViewportView(premedicationText);
        
        add(bottomTextScroll, new AbsoluteConstraints(350, 300, 340, 230));
        
        premedicationButton.setText("изменить...");
        premedicationButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        add(premedicationButton, new AbsoluteConstraints(120, 277, 80, 20));
        
        preoperativeButton.setText("изменить...");
        preoperativeButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Sits on the title row beside titleLabel and opens the preoperative reference editor
        // through PreoperativeEditListener.
        add(preoperativeButton, new AbsoluteConstraints(200, 7, 80, 20));
        
        bottomHintLabel.setForeground(new Color(0, 51, 51));
        // The text is HTML so the key names render in bold; the label sits beneath the
        // premedication list at y=530.
        bottomHintLabel.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        add(bottomHintLabel, new AbsoluteConstraints(10, 530, 390, 20));
        
        preoperativeHintLabel.setForeground(new Color(0, 51, 51));
        preoperativeHintLabel.setText("<html>*Множественный выбор - <b>Ctrl</b> или <b>Shift</b></html>");
        // The same hint placed beneath the preoperative list at y=240.
        add(preoperativeHintLabel, new AbsoluteConstraints(10, 240, 400, 20));
    }
}
