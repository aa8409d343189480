/*
 * Renders an appearance or an examination as an HTML fragment, using the default-locale medium
 * date format. formatAppearance writes a bold date header, then each note in list order according
 * to its numeric type, then the next scheduled visit date if there is one, and finally the
 * doctor's name in italics. For notes of type 0 or 1, appendDiagnosis adds the supplied diagnosis
 * after the note. formatExamination reads only the examination.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Examination;
import casehistory.entity.Note;

import java.text.DateFormat;
import java.util.List;

public class AppearanceFormatter {

    /**
     * Pieces are separated by pairs of br tags, so the string must be shown by an HTML-rendering
     * component. The diagnosis and code arguments are used only for notes of type 0 or 1.
     */
    public static String formatAppearance(Appearance appear, String diagnosis, String kodDiagnosis) {
        StringBuilder builder = new StringBuilder();
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        builder.append("<b>").append(format.format(appear.getDateAppear())).append("</b>");
        // Only the post is checked for null; the doctor itself must be set, as it is read again
        // for the closing name line.
        if (appear.getDoctor().getPost() != null) {
            builder.append(" <b>").append(appear.getDoctor().getPost()).append("</b>");
        }
        builder.append("<br/>").append("<br/>");
        // The raw list is cast unchecked. Every note needs a non-null type, and notes of the
        // handled types need non-null text, because both are dereferenced before any check.
        for (Note note : (List<Note>) appear.getListNotes()) {
            Integer type = note.getNoteType();
            // Types 7 and 8 are written even when their text is blank; every other handled type is
            // skipped when its trimmed text is empty.
            if (type.equals(7) || type.equals(8)) {
                builder.append(note.getNoteText().trim());
            } else if (type.equals(1) || type.equals(0)) {
                if (!note.getNoteText().trim().isEmpty()) {
                    builder.append(note.getNoteText().trim());
                    appendDiagnosis(builder, diagnosis, kodDiagnosis);
                }
            } else if (type.equals(2)) {
                if (!note.getNoteText().trim().isEmpty()) {
                    builder.append("<b>").append(CaseHistoryUtil.capitalizeFirst(note.getNoteName())).append("</b>");
                    builder.append("<br/>").append("<br/>");
                    builder.append(note.getNoteText().trim());
                }

            } else if (type.equals(4) || type.equals(6)) {
                if (!note.getNoteText().trim().isEmpty()) {
                    builder.append("<b>").append(CaseHistoryUtil.capitalizeFirst(note.getNoteName())).append("</b>");
                    builder.append(" (амбулаторная карта № ");
                    // The card number is reached through the note's own appearance, its case and
                    // that case's person, so the whole chain must be populated.
                    builder.append(note.getAppear().getCaseDisease().getPerson().getNumberCard());
                    builder.append(")").append("<br/>").append("<br/>");
                    builder.append(note.getNoteText().trim());
                }
            } else if (type.equals(3)) {
                if (!note.getNoteText().trim().isEmpty()) {
                    builder.append("<b>Протокол операции</b>");
                    builder.append("<br/>").append("<br/>");
                    builder.append(note.getNoteText().trim());
                }
            } else if (type.equals(5)) {
                if (!note.getNoteText().trim().isEmpty()) {
                    builder.append("<b>Предоперационный эпикриз</b>").append("<br/>").append("<br/>");
                    builder.append(note.getNoteText().trim());
                }
            }
            // Runs for every note, including skipped and unrecognized ones, so each note adds a
            // gap of two line breaks.
            builder.append("<br/>").append("<br/>");
        }
        // The next-visit line needs both a schedule entry and a date on it; an entry without a
        // date prints nothing.
        if (appear.getSheduleAppearNext() != null) {
            if (appear.getSheduleAppearNext().getDateAppear() != null) {

                builder.append("Следующее посещение: ").append(format.format(appear.getSheduleAppearNext().getDateAppear()));
                builder.append("<br/>").append("<br/>");
            }
        }
        builder.append("Лечащий врач: ");
        builder.append("<i>").append(CaseHistoryUtil.formatDoctorName(appear.getDoctor())).append("</i>");
        return builder.toString();
    }

    /**
     * Example: diagnosis "Flu" with code "A1" appends two breaks and "Диагноз: Flu (A1)". An empty
     * or null code drops the parentheses, and a null or empty diagnosis appends nothing at all,
     * code included.
     */
    private static void appendDiagnosis(StringBuilder builder, String diagnosis, String kodDiagnosis) {
        if (diagnosis != null && !diagnosis.isEmpty()) {
            builder.append("<br/>");
            builder.append("<br/>");
            builder.append("Диагноз: ").append(diagnosis);
            if (kodDiagnosis != null && !kodDiagnosis.isEmpty()) {
                builder.append(" (").append(kodDiagnosis).append(")");
            }

        }
    }

    /**
     * The bold date and the exam name with a colon appear only when a performed date is set; with
     * neither a date nor text the result is an empty string.
     */
    public static String formatExamination(Examination exam) {
        StringBuilder builder = new StringBuilder();
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        if (exam.getDatePerformed() != null) {
            builder.append("<b>");
            builder.append(format.format(exam.getDatePerformed()));
            builder.append("</b>");
            builder.append(" ").append(exam.getExamName()).append(":");
            builder.append(" ");
        }
        if (exam.getExamText() != null) {
            builder.append(exam.getExamText());
        }

        return builder.toString();
    }
}
