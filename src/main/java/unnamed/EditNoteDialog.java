/*
 * Edits an existing note in a modal dialog holding one NoteEditPanel. edit hands the note to the
 * panel, clears the saved flag and blocks in setVisible until the dialog closes. The Done button,
 * through DoneButtonListener, pulls the note back from the panel, sets saved and disposes. Callers
 * check isSaved to tell a Done click from a window close.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

public class EditNoteDialog extends JDialog {
    private final NoteEditPanel editorPanel;
    private Note note;
    private boolean saved;

    public EditNoteDialog(Window window) {
        super(window, ModalityType.DOCUMENT_MODAL);
        initComponents();

        editorPanel = new NoteEditPanel(this);
        this.setLocationRelativeTo(window);
        this.contentPanel.add(editorPanel);
        this.editorPanel.setVisible(false);
    }

    /**
     * saved is cleared before setVisible, because that modal call returns only after Done or a
     * window close.
     */
    public void edit(Note note, Appearance appearance) {
        this.note = note;
        this.editorPanel.setNote(this.note);
        this.editorPanel.setVisible(true);
        this.saved = false;
        this.setVisible(true);
    }

    /**
     * True only after Done; a window close leaves the false set by edit.
     */
    public boolean isSaved() {
        return saved;
    }

    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        contentPanel = new javax.swing.JPanel();
        doneButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(895, 760));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        titleLabel.setText("Редактирование записи истории болезни");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 320, 30));

        getContentPane().add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 872, 630));

        doneButton.setFont(new java.awt.Font("Tahoma", 0, 13));
        doneButton.setText("Готово");
        doneButton.addActionListener(new DoneButtonListener(this));

        getContentPane().add(doneButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 690, 230, 23));

        pack();
    }

    /**
     * Keeps the panel's note and marks it saved before disposing, which returns control to the
     * setVisible call in edit.
     */
    final void onDoneClicked(ActionEvent event) {
        note = this.editorPanel.getNote();
        this.saved = true;
        this.dispose();
    }

    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton doneButton;
    private javax.swing.JLabel titleLabel;

}
