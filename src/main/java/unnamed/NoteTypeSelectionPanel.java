/*
 * First step of note creation: the user picks a note type from one list and a creation tool from
 * another. load stores the appearance and date, then starts an AppearanceLoader that builds the
 * type model off the event thread and installs it when done, so the type list stays empty until
 * then. getSelectedNote turns both selections into a NoteTypeChoice. Tool 0 activates the chosen
 * type itself, tool 1 reuses one RecordSourcePanel set to that type, and tool 2 yields null.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class NoteTypeSelectionPanel extends JPanel {
    public NoteTypeSelectionPanel(Dialog dialog) {
        buildUi();
        this.dialog = dialog;
        detailPanel = new RecordSourcePanel(dialog);
        // buildUi creates toolList, so this must follow it; the panel opens with tool 0, the
        // template mode, selected.
        toolList.setSelectedIndex(0);
    }

    /**
     * appearance and date are package-visible so AppearanceLoader can read them on its worker
     * thread.
     */
    public void load(Appearance appearence, Date date) {
        appearance = appearence;
        this.date = date;
        final AppearanceLoader appearanceLoader = new AppearanceLoader(this);
        appearanceLoader.execute();
    }

    public void refresh() { detailPanel.reset(); }

    /**
     * Index -1 means no type is selected.
     */
    public boolean hasNoteType() {  return noteTypeList.getSelectedIndex() != -1; }

    public boolean isToolSelected() { return toolList.getSelectedIndex() == 2; }

    public String getValidationMessage() {
        if(noteTypeList.getSelectedIndex() == -1)
            return "Не выбран тип создаваемой записи";
        else
            return "";
    }

    /**
     * Call only when hasNoteType is true: with no type chosen, getSelectedValue is null and tool 0
     * throws on activate, tool 1 on getNoteType.
     */
    public NoteTypeChoice getSelectedNote() {
        if(toolList.getSelectedIndex() == 1) {
            NoteTypeChoice itempanel1 = (NoteTypeChoice)noteTypeList.getSelectedValue();
            // The same detailPanel is reconfigured on each call, so earlier returned references
            // see the new type, appearance and hint.
            detailPanel.setNoteType(itempanel1.getNoteType());
            detailPanel.setAppearance(appearance);
            detailPanel.setHintText(itempanel1.getTitle());
            return detailPanel;
        } else
        if(toolList.getSelectedIndex() == 0) {
            NoteTypeChoice itempannel = (NoteTypeChoice)noteTypeList.getSelectedValue();
            itempannel.activate();
            return itempannel;
        } else {
            return null;
        }
    }

    public NoteTypeChoice getSelectedType() { return (NoteTypeChoice)noteTypeList.getSelectedValue(); }

    private void buildUi() {
        typeScroll = new JScrollPane();
        noteTypeList = new JList();
        stepOneLabel = new JLabel();
        headerLabel = new JLabel();
        stepTwoLabel = new JLabel();
        toolScroll = new JScrollPane();
        toolList = new JList();

        setMinimumSize(new Dimension(870, 608));
        setPreferredSize(new Dimension(870, 608));
        setLayout(new AbsoluteLayout());

        typeScroll.setFont(new Font("Tahoma", 0, 18));

        noteTypeList.setFont(new Font("Segoe UI", 0, 18));
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one type is chosen at a time.
        noteTypeList.setSelectionMode(0);
        noteTypeList.setName("NOTE_TYPE");
        typeScroll.setViewportView(noteTypeList);

        add(typeScroll, new AbsoluteConstraints(40, 80, 520, 260));

        stepOneLabel.setFont(new Font("Tahoma", 0, 16));
        stepOneLabel.setForeground(new Color(0, 51, 102));
        stepOneLabel.setText("1. Выберите тип создаваемой записи");
        add(stepOneLabel, new AbsoluteConstraints(30, 50, 470, 20));

        headerLabel.setFont(new Font("Segoe UI", 0, 18));
        headerLabel.setForeground(new Color(0, 51, 102));
        headerLabel.setText("Выбор типа записи и инструмента для ее создания");
        add(headerLabel, new AbsoluteConstraints(10, 0, 640, 30));

        stepTwoLabel.setFont(new Font("Tahoma", 0, 16));
        stepTwoLabel.setForeground(new Color(0, 51, 102));
        stepTwoLabel.setText("2. Выберите инструмент для создания записи");
        add(stepTwoLabel, new AbsoluteConstraints(30, 380, 610, 20));

        toolScroll.setFont(new Font("Segoe UI", 0, 12));

        toolList.setFont(new Font("Segoe UI", 0, 18));
        // The model's indices 0, 1 and 2 are the values that getSelectedNote and isToolSelected
        // compare against.
        toolList.setModel(new CreationModeModel(this));
        toolList.setSelectionMode(0);
        toolScroll.setViewportView(toolList);

        add(toolScroll, new AbsoluteConstraints(50, 410, 590, 100));
    }

    final Dialog dialog;
    Date date;
    Appearance appearance;
    /**
     * Assigned by AppearanceLoader on its worker thread and placed into noteTypeList in its done
     * method.
     */
    AppearanceItemsModel items;
    private RecordSourcePanel detailPanel;
    private JLabel stepOneLabel;
    private JLabel headerLabel;
    private JLabel stepTwoLabel;
    private JScrollPane typeScroll;
    private JScrollPane toolScroll;
    JList noteTypeList;
    private JList toolList;
}
