/*
 * Shows one note in an HTML editor with a print button and turns it into a print preview. setNote
 * fills the name label and the editor from the note. getNote writes the edited HTML back into that
 * same Note before returning it, so setNote must run before getNote or print. The button goes
 * through PrintActionListener to print, which wraps buildPrintHtml's type-dependent HTML in html
 * tags and shows it in a NotePrintForm owned by the dialog.
 */
package unnamed;

import casehistory.entity.Note;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.editPanel.EditPanel;
import ru.medsoftpro.util.PopupCopy;

public class NoteEditPanel extends JPanel
{
    public NoteEditPanel(final Dialog dialog)
    {
        buildUi();
        // buildUi never reads dialog, so assigning it afterwards is harmless; only print uses it.
        this.dialog = dialog;
    }

    public void setNote(final Note note)
    {
        this.note = note;
        // Wrapping the name in html tags makes the JLabel render it as HTML, so a long name wraps
        // inside the 140x80 label area.
        noteNameLabel.setText(HTML_PREFIX + note.getNoteName() + HTML_SUFFIX);
        editor.setHtmlText(note.getNoteText());
    }

    public Note getNote()
    {
        // This mutates the stored note in place; with no prior setNote, note is null and this
        // throws NullPointerException.
        note.setNoteText(editor.getHtmlText());
        return note;
    }

    private void buildUi()
    {
        popupCopy = new PopupCopy();
        titleLabel = new JLabel();
        typeLabel = new JLabel();
        noteNameLabel = new JLabel();
        editorContainer = new JPanel();
        editor = new EditPanel();
        printButton = new JButton();

        // Fixed 870x625 size with AbsoluteLayout: each child below is placed by x, y, width and
        // height, where -1 means the preferred size.
        setMinimumSize(new Dimension(870, 625));
        setPreferredSize(new Dimension(870, 625));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Segoe UI", 0, 18));
        titleLabel.setForeground(new Color(0, 51, 102));
        titleLabel.setText("Редактирование записи");
        add(titleLabel, new AbsoluteConstraints(10, 0, 350, -1));

        typeLabel.setFont(new Font("Tahoma", 1, 14));
        typeLabel.setText("Тип записи:");
        typeLabel.setVerticalAlignment(SwingConstants.TOP);
        add(typeLabel, new AbsoluteConstraints(10, 50, 120, 20));

        noteNameLabel.setFont(new Font("Tahoma", 0, 14));
        noteNameLabel.setVerticalAlignment(SwingConstants.TOP);
        add(noteNameLabel, new AbsoluteConstraints(10, 80, 140, 80));

        editorContainer.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        editorContainer.setLayout(new AbsoluteLayout());
        editorContainer.add(editor, new AbsoluteConstraints(10, 10, 690, 560));

        // At 710x580, the container leaves a 10-pixel margin around the 690x560 editor placed at
        // (10,10).
        add(editorContainer, new AbsoluteConstraints(160, 40, 710, 580));

        // The icon must be on the classpath at this path; getResource returns null when it is not.
        printButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/print_16.png")));
        printButton.setText("Распечатать");
        printButton.addActionListener(new PrintActionListener(this));
        add(printButton, new AbsoluteConstraints(10, 170, 130, -1));
    }

    void print(ActionEvent event)
    {
        // Each click builds a new preview window, owned by the dialog passed to the constructor.
        final NotePrintForm preview = new NotePrintForm(dialog);
        preview.setNote(HTML_PREFIX + buildPrintHtml() + HTML_SUFFIX);
        preview.show();
    }

    /**
     * Picks a heading by note type. Types 0, 1, 7 and any unlisted type print the editor HTML
     * alone. Type 2 puts the capitalized note name in bold, then two line breaks. Type 4 adds the
     * outpatient card number after the name. Type 5 uses a fixed bold preoperative-epicrisis
     * heading. For example, type 5 with text T gives <b>…</b><br/><br/>T.
     */
    private String buildPrintHtml()
    {
        // Integer.equals against an autoboxed int compares values, so this holds for any number,
        // unlike ==; a null type throws here.
        final Integer noteType = note.getNoteType();

        if(noteType.equals(7))
        {
            final StringBuilder html = new StringBuilder();
            html.append(editor.getHtmlText());
            return html.toString();
        }
        else if(noteType.equals(1) || noteType.equals(0))
        {
            final StringBuilder html = new StringBuilder();
            html.append(editor.getHtmlText());
            return html.toString();
        }
        else if(noteType.equals(2))
        {
            final StringBuilder html = new StringBuilder();
            html.append("<b>").append(CaseHistoryUtil.capitalizeFirst(note.getNoteName())).append("</b>");
            html.append("<br/>").append("<br/>");
            html.append(editor.getHtmlText());
            return html.toString();
        }
        else if(noteType.equals(4))
        {
            final StringBuilder html = new StringBuilder();
            html.append("<b>").append(CaseHistoryUtil.capitalizeFirst(note.getNoteName())).append("</b>");
            // Walks note, appearance, case disease and person to reach the card number; each link
            // must be non-null or this throws.
            html.append(" (амбулаторная карта ").append(note.getAppear().getCaseDisease().getPerson().getNumberCard()).append(")");
            html.append("<br/>").append("<br/>");
            html.append(editor.getHtmlText());
            return html.toString();
        }
        else if(noteType.equals(5))
        {
            final StringBuilder html = new StringBuilder();
            html.append("<b>Предоперационный эпикриз</b>").append("<br/>").append("<br/>");
            html.append(editor.getHtmlText());
            return html.toString();
        }
        else
        {
            return editor.getHtmlText();
        }
    }

    /**
     * Shared by setNote and print so both label and preview are rendered as HTML.
     */
    private static final String HTML_PREFIX = "<html>";
    private static final String HTML_SUFFIX = "</html>";

    private Note note;
    private final Dialog dialog;

    private JButton printButton;
    private JLabel titleLabel;
    private JLabel typeLabel;
    private JLabel noteNameLabel;
    private JPanel editorContainer;
    private PopupCopy popupCopy;
    private EditPanel editor;
}
