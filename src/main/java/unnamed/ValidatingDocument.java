/*
 * Filters edits to an IcdCodeField's text: an insert or removal is applied only if the whole
 * resulting text still matches the field's partialCodePattern, and each accepted change is
 * reported with the new text to the field's listener when one is set. Text inserted at offset 0
 * first has its leading letter normalized to an uppercase Latin letter.
 */
package unnamed;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class ValidatingDocument extends PlainDocument {

    final IcdCodeField field;

    ValidatingDocument(IcdCodeField field) {
        super();
        this.field = field;
    }

    /**
     * Uppercases a Latin first letter, or replaces another first character with its
     * cyrillicToLatin entry keyed by its uppercase form, leaving it as is when there is no entry;
     * the builder must hold at least one character or substring throws.
     */
    void capitalizeFirstLetter(StringBuilder s) {
        String firstLetter = s.substring(0, 1);
        if (field.latinLetterPattern.matcher(firstLetter).matches()) {
            s.replace(0, 1, firstLetter.toUpperCase());
        } else {
            String latinLetter = (String) field.cyrillicToLatin.get(firstLetter.toUpperCase());
            if (latinLetter != null) {
                s.replace(0, 1, latinLetter);
            }
        }
    }

    @Override
    public void insertString(int offset,
                             String string,
                             AttributeSet attributeSet) throws BadLocationException
    {
        // The prospective text and the inserted piece are normalized alike so the pattern check
        // and the stored text agree; a rejected insert is dropped silently, whereas remove beeps.
        StringBuilder newCode = new StringBuilder(field.getText());
        StringBuilder newString = new StringBuilder(string);
        newCode.insert(offset, string);

        if (offset == 0) {
            // Осуществляем необходимую коррекцию символов.
            capitalizeFirstLetter(newCode);
            capitalizeFirstLetter(newString);
            string = newString.toString();
        }

        if (!field.partialCodePattern.matcher(newCode).matches()) {
            return;
        }

        super.insertString(offset, string, attributeSet);
        if (field.listener != null) {
            field.listener.action(field.getText());
        }
    }

    @Override
    public void remove(int offset,
                       int length) throws BadLocationException
    {
        StringBuilder newString = new StringBuilder(field.getText());
        newString.delete(offset, offset + length);

        if (!field.partialCodePattern.matcher(newString).matches()) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }

        super.remove(offset, length);
        if (field.listener != null) {
            field.listener.action(field.getText());
        }
    }
}
