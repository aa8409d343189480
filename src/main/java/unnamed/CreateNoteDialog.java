/*
 * Runs a three-step wizard that builds a new note for a visit. Step one picks a note type, step
 * two picks a template source and step three edits the note. open loads step one and shows the
 * modal dialog. The Next and Back buttons call onNext and onPrev, which use showStep to swap the
 * visible panel and relabel the buttons. When firstStep.isToolSelected() holds, a blank Note is
 * built directly and step two is skipped. Finishing on step three stores the edited note for
 * getNote and disposes the dialog.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Note;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.medsoftpro.util.SUtil;

public class CreateNoteDialog extends JDialog {
        /**
         * The step ids are compile-time constants, which is what lets them serve as case labels in
         * showStep, hideStep, onPrev and onNext.
         */
        private final int stepOne = 1;
        private final int stepTwo = 2;
        private final int stepThree = 3;
        /**
         * Starts at 0, which matches no step, so the first hideStep call hides nothing; all panels
         * start hidden anyway.
         */
        private int step; // текущий шаг
        final NoteTypeSelectionPanel firstStep;
        private final TemplatePanel secondStep;
        private final NoteEditPanel thirdStep;
        /**
         * Set by open and attached to every note handed to the third step, on both the tool path
         * and the template path.
         */
        private Appearance appearance;
        /**
         * Stays null until step three finishes; open resets it, so a dialog closed early leaves
         * getNote returning null.
         */
        private Note note;

        public CreateNoteDialog(Window window) {
                // initComponents must run before the panels are added, because it creates
                // contentPanel.
                super(window, ModalityType.DOCUMENT_MODAL);
                initComponents();
                this.thirdStep = new NoteEditPanel(this);
                this.setLocationRelativeTo(window);
                this.firstStep = new NoteTypeSelectionPanel(this);
                this.secondStep = new TemplatePanel();
                // All three panels are added once and kept hidden; showStep only toggles their
                // visibility and never swaps children.
                this.contentPanel.add(firstStep);
                this.firstStep.setVisible(false);
                this.contentPanel.add(secondStep);
                this.secondStep.setVisible(false);
                this.contentPanel.add(thirdStep);
                this.thirdStep.setVisible(false);
                this.addWindowListener(new CaseHistoryWindowAdapter(this));
        }

        /**
         * Reloads step one for the given visit and date and clears any earlier result. Because the
         * dialog is modal, setVisible(true) returns only after the dialog is disposed, so a caller
         * can read getNote right after open returns.
         */
        public void open(Date date, Appearance appearance) {
                this.firstStep.load(appearance, date);
                this.appearance = appearance;
                this.note = null;
                this.showStep(stepOne);
                this.setVisible(true);
        }

        /**
         * hideStep must run before step is reassigned: it hides the panel of the old step, and
         * running it afterwards would hide the new panel. An id outside 1 to 3 leaves every panel
         * hidden and the buttons unchanged.
         */
        private void showStep(int step) {
                this.hideStep();
                this.step = step;
                switch (this.step) {
                        case stepOne:
                                this.prevButton.setVisible(false);
                                this.nextButton.setVisible(true);
                                this.nextButton.setText("Далее >>");
                                this.firstStep.setVisible(true);
                                break;
                        case stepTwo:
                                this.prevButton.setVisible(true);
                                this.prevButton.setText("<< Назад");
                                this.nextButton.setVisible(true);
                                this.nextButton.setText("Далее >>");
                                this.secondStep.setVisible(true);
                                break;
                        case stepThree:
                                this.prevButton.setVisible(true);
                                this.prevButton.setText("<< Назад");
                                this.nextButton.setVisible(true);
                                this.nextButton.setText("Готово");
                                this.thirdStep.setVisible(true);
                                break;
                }
        }

        /**
         * Hides only the panel of the current step, relying on showStep to keep at most one panel
         * visible.
         */
        private void hideStep() {
                switch (this.step) {
                        case stepOne:
                                this.firstStep.setVisible(false);
                                break;
                        case stepTwo:
                                this.secondStep.setVisible(false);
                                break;
                        case stepThree:
                                this.thirdStep.setVisible(false);
                                break;
                }
        }

        /**
         * Lays out the dialog with fixed pixel bounds. open calls showStep before the dialog is
         * shown, and that call sets the real button labels.
         */
        private void initComponents() {

                titleLabel = new javax.swing.JLabel();
                contentPanel = new javax.swing.JPanel();
                nextButton = new javax.swing.JButton();
                prevButton = new javax.swing.JButton();

                // Closing through the window frame disposes the dialog without reaching step
                // three, so note stays null.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                setMinimumSize(new java.awt.Dimension(895, 760));
                getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                titleLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
                titleLabel.setText("Создание записи в амбулаторную карту");
                getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 320, 30));

                getContentPane().add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 46, 872, 630));

                nextButton.setFont(new java.awt.Font("Tahoma", 0, 13));
                nextButton.setText("Назад");
                nextButton.addActionListener(new CaseHistoryActionListener1(this));
                getContentPane().add(nextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 690, 200, 23));

                prevButton.setFont(new java.awt.Font("Tahoma", 0, 13));
                prevButton.setText("Назад");
                prevButton.addActionListener(new CaseHistoryActionListener2(this));
                getContentPane().add(prevButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 690, 200, 23));

                pack();
        }

        /**
         * Back from step one does nothing, since the button is hidden there. From step three it
         * returns to step one when the tool choice skipped step two, and otherwise to step two.
         */
        void onPrev(ActionEvent event) {
                switch (this.step) {
                        case stepOne:
                                break;
                        case stepTwo:
                                this.showStep(stepOne);
                                break;
                        case stepThree:
                                if (this.firstStep.isToolSelected()) {
                                        this.showStep(stepOne);
                                } else {
                                        this.showStep(stepTwo);
                                }
                                break;
                }
        }

        final void onNext(ActionEvent event) {
                // Read on every click, although only the step two branch uses it.
                NoteTypeChoice choice = this.secondStep.getSource();
                switch (this.step) {
                        case stepOne:
                                if (this.firstStep.hasNoteType()) {
                                        // A tool selection builds a fresh Note with both dates set
                                        // to now, the selected type and title, and the logged-in
                                        // doctor, then jumps straight to step three.
                                        if (this.firstStep.isToolSelected()) {
                                                Note note = new Note();
                                                note.setDateCreate(new Date());
                                                note.setDateNote(new Date());
                                                note.setNoteType(this.firstStep.getSelectedType().getNoteType());
                                                note.setDoctor(LoginSession.getInstance().getDoctor());
                                                note.setNoteName(this.firstStep.getSelectedType().getTitle());
                                                // Linked to the visit for printing on the last
                                                // step; addNote links it again on OK.
                                                note.setAppear(this.appearance);
                                                this.thirdStep.setNote(note);
                                                this.showStep(stepThree);
                                        } else {
                                                // Otherwise the selected note becomes the template
                                                // panel's source and step two opens.
                                                this.secondStep.setSource(this.firstStep.getSelectedNote());
                                                this.showStep(stepTwo);
                                        }
                                } else {
                                        // Without a note type the wizard stays on step one and
                                        // shows firstStep's validation message.
                                        SUtil.Msgbox(this, this.firstStep.getValidationMessage());
                                }
                                break;
                        case stepTwo:
                                Note note = choice.getNote();
                                // With no note from the template step, the return keeps the wizard
                                // on step two and shows no message.
                                if (note == null) {
                                        return;
                                }
                                note.setAppear(this.appearance);
                                this.thirdStep.setNote(note);
                                this.showStep(stepThree);
                                break;
                        case stepThree:
                                // Takes the edited note from the editor, refreshes step one, then
                                // disposes; disposing ends the modal wait in open.
                                this.note = this.thirdStep.getNote();
                                this.firstStep.refresh();
                                this.dispose();
                }
        }

        /**
         * Returns null unless the last open finished step three.
         */
        public Note getNote() {
            return this.note;
        }
        private JPanel contentPanel;
        private JButton nextButton;
        private JButton prevButton;
        private JLabel titleLabel;

}
