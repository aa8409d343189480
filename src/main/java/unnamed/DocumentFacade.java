package unnamed;

import java.awt.Window;
import java.util.Date;

/**
 * Отвечает за работу с текстом (в объекте "документ") и информацией об условиях его создания. Сам работу с текстом не
 * делает — за нее отвечает объект "документ".
 */
public class DocumentFacade {

    /** Документ (в случае задачи - результат обследования) */
    private DocumentContract document = null;

    /**
     * Конструктор
     *
     * @param parent окно-родитель
     * @param directionTypeId тип направления и обследования
     */
    public DocumentFacade(Window parent, Integer directionTypeId) {
        // The checks are independent, and the last matching branch wins. A null or unlisted id
        // matches none and leaves document null, so every later method throws
        // NullPointerException.
        if (ExamTypeRegistry.typeEighth.id.equals(directionTypeId)) {
            document = new BloodAnalysisDialog(parent);
        }
        if (ExamTypeRegistry.typeNinth.id.equals(directionTypeId)) {
            document = new UrineAnalysisDialog(parent);
        }
        if (ExamTypeRegistry.typeTenth.id.equals(directionTypeId)) {
            document = new BloodChemistryDialog(parent);
        }
        if (ExamTypeRegistry.typeEleventh.id.equals(directionTypeId)) {
            document = new FluorographyDialog(parent);
        }
        if (ExamTypeRegistry.typeTwelfth.id.equals(directionTypeId)) {
            document = new XRayDialog(parent);
        }
        if (ExamTypeRegistry.typeThirteenth.id.equals(directionTypeId)) {
            document = new EcgDialog(parent);
        }
        if (ExamTypeRegistry.typeFourteenth.id.equals(directionTypeId)) {
            document = new DiagnosticStudyDialog(parent);
        }
    }

    /** Получение текста */
    public String getText() {
        return document.getText2();
    }

    /** Запись текста */
    public void setText(String text) {
        document.setText(text);
    }

    /** Очистка содержимого */
    public void clear() {
        document.clear();
    }

    /** Получение кода результата обследования */
    public String getCode() {
        // This reads the code of the document chosen in the constructor, through the private
        // helper.
        return readCode(document);
    }

    private String readCode(DocumentContract document) {
        return document.getCode();
    }

    /** Получение имени исполнителя */
    public String getOwner() {
        return document.getFormState();
    }

    /** Получение даты результата обследования */
    public Date getDate() {
        return document.getDate();
    }

    //------------------------------------------------------ОБЩИЕ МЕТОДЫ

    /** Выставить код результата */
    private void writeCode(DocumentContract document, String code) {
        document.setCode(code);
    }

    /** Выставить код и дату результата */
    public void setTextAndDate(String text, Date date) {
        // The text argument is stored as the result code.
        writeCode(document, text);
        document.setDate(date);
    }

    /** Устанавливает дату */
    public void setDate(Date date) {
        // Same as the date half of setTextAndDate. The code is left unchanged.
        document.setDate(date);
    }
}
