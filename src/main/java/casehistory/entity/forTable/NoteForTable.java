package casehistory.entity.forTable;

import casehistory.entity.Note;

import java.text.DateFormat;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class NoteForTable extends TableRow {

    /**
     * Builds 5 columns: number, date, title, text on one line, and doctor.
     */
    public NoteForTable (Note note) {
        DateFormat df = DateFormat.getDateInstance();

        this.id = note.getId();
        //№ п/п
        addToList(note.getOrderNumber());
        //Дата записи
        addToList(note.getDateNote());
        //заголовок
        addToList(note.getNoteName());
        //текст
        addToList(getPlaneText(note.getNoteText()));
        //ведущий врач
        addToList(CaseHistoryUtil.formatDoctorName(note.getDoctor()));

    }


    /**
     * Each line break (CR LF, LF alone, or a "\n\r" pair) becomes one space. A null text throws.
     */
    private String getPlaneText(String text) {
        return text.replace("\r\n", " ").replace("\n\r", " ").replace('\n', ' ');
    }

    @Override
	public Integer getId() {
        return id;
    }

    private final Integer id;
}
