// Stand-in for the maker's library class ru.medsoftpro.util.SDataTextField (written from its callers):
// a date field with the mask __.__.____ (dd.MM.yyyy).
package ru.medsoftpro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class SDataTextField extends JFormattedTextField {
    private final String pattern;
    private InterformListener changeListener;

    public SDataTextField() {
        this("dd.MM.yyyy", "##.##.####");
    }

    protected SDataTextField(String pattern, String mask) {
        this.pattern = pattern;
        try {
            MaskFormatter formatter = new MaskFormatter(mask);
            formatter.setPlaceholderCharacter('_');
            setFormatterFactory(new DefaultFormatterFactory(formatter));
        } catch (ParseException ex) {
            throw new IllegalArgumentException(mask, ex);
        }
        setFocusLostBehavior(JFormattedTextField.PERSIST);
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            public void changedUpdate(DocumentEvent e) {
                changed();
            }
        });
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.action(this);
        }
    }

    private SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        return format;
    }

    /** The field's date, or null when the text is not a complete valid date. */
    public Date getDateValue() {
        if (pattern == null) {
            return null; // still inside the super constructor
        }
        String text = getText() == null ? "" : getText().trim();
        if (text.length() != pattern.length()) {
            return null;
        }
        try {
            return format().parse(text);
        } catch (ParseException ex) {
            return null;
        }
    }

    public void setDateValue(Date date) {
        setText(date == null ? "" : format().format(date));
    }

    /** The text of a valid date (dd.MM.yyyy), or null when the field holds none. */
    @Override
    public Object getValue() {
        Date date = getDateValue();
        return date == null ? null : format().format(date);
    }

    /** Takes a Date or its text; null clears the field. */
    @Override
    public void setValue(Object value) {
        if (value instanceof Date) {
            setDateValue((Date) value);
        } else {
            setText(value == null ? "" : value.toString());
        }
    }

    /** The date text, or "" when the field holds no valid date. */
    public String getStringValue() {
        Object value = getValue();
        return value == null ? "" : value.toString();
    }

    public boolean isEmpty() {
        return getDateValue() == null;
    }

    public void setChangeListener(InterformListener listener) {
        this.changeListener = listener;
    }
}
