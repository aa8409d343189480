/*
 * Text field for diagnosis codes made of a capital letter, two digits, and an optional dot with
 * one digit, such as J45 or J45.0. It installs a ValidatingDocument that is given this field. The
 * Cyrillic map, the Latin-letter pattern, the partial-code pattern and the listener set through
 * setListener are package-visible, so other code in the package, such as that document, can read
 * them.
 */
package unnamed;

import java.util.HashMap;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import ru.medsoftpro.util.InterformListener;

public class IcdCodeField extends JTextField {
    HashMap cyrillicToLatin;
    private Pattern fullCodePattern;
    InterformListener listener;
    Pattern latinLetterPattern;
    Pattern partialCodePattern;

    public IcdCodeField() {
        // The default width is seven columns.
        this(7);
    }

    public IcdCodeField(int i) {
        this.cyrillicToLatin = new HashMap();
        // Matches complete codes only, such as A12 or A12.3, and rejects A1 or A12.
        this.fullCodePattern = Pattern.compile("([A-Z][0-9]{2})|([A-Z][0-9]{2}\\.{1}[0-9]{1})");
        // The alternatives cover every prefix of a complete code: empty, A, A1, A12, A12. and
        // A12.3.
        this.partialCodePattern = Pattern.compile("()|([A-Z])|([A-Z][0-9]{0,2})|([A-Z][0-9]{0,2}\\.[0-9]{0,1})");
        this.latinLetterPattern = Pattern.compile("[A-Za-z]");
        setColumns(i);
        // The document is installed before initCyrillicMap runs, so the map is still empty during
        // setDocument.
        setDocument(new ValidatingDocument(this));
        initCyrillicMap();
    }

    public void setListener(InterformListener interformListener) {
        this.listener = interformListener;
    }

    // Maps letters of the Russian keyboard layout to the Latin letters on the same keys
    private void initCyrillicMap() {
        this.cyrillicToLatin.put("Й", "Q");
        this.cyrillicToLatin.put("Ц", "W");
        this.cyrillicToLatin.put("У", "E");
        this.cyrillicToLatin.put("К", "R");
        this.cyrillicToLatin.put("Е", "T");
        this.cyrillicToLatin.put("Н", "Y");
        this.cyrillicToLatin.put("Г", "U");
        this.cyrillicToLatin.put("Ш", "I");
        this.cyrillicToLatin.put("Щ", "O");
        this.cyrillicToLatin.put("З", "P");
        this.cyrillicToLatin.put("Ф", "A");
        this.cyrillicToLatin.put("Ы", "S");
        this.cyrillicToLatin.put("В", "D");
        this.cyrillicToLatin.put("А", "F");
        this.cyrillicToLatin.put("П", "G");
        this.cyrillicToLatin.put("Р", "H");
        this.cyrillicToLatin.put("О", "J");
        this.cyrillicToLatin.put("Л", "K");
        this.cyrillicToLatin.put("Д", "L");
        this.cyrillicToLatin.put("Я", "Z");
        this.cyrillicToLatin.put("Ч", "X");
        this.cyrillicToLatin.put("С", "C");
        this.cyrillicToLatin.put("М", "V");
        this.cyrillicToLatin.put("И", "B");
        this.cyrillicToLatin.put("Т", "N");
        this.cyrillicToLatin.put("Ь", "M");
    }
}
