/*
 * Text field that shows a grey placeholder while it is blank and the user's text in black
 * otherwise; getRealText returns an empty string in place of the placeholder.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTextField;

public class PlaceholderTextField extends JTextField
{
    String placeholder;
    
    public PlaceholderTextField()
    {
        super();
    }

    /**
     * Registers a new focus listener on every call, so calling it twice adds two listeners.
     */
    public void setPlaceholder(String placeholder) 
    {
        this.placeholder = placeholder;
        addFocusListener(new PlaceholderFocusListener(this));
        refreshPlaceholder();
    }
    
    public String getRealText()
    {
        // Exact comparison: the placeholder counts as no text, and anything else, including
        // whitespace, is returned as typed.
        if (getText().equals(placeholder))
            return "";
        return getText();
    }
    
    final void refreshPlaceholder()
    {
        // Empty, whitespace-only or placeholder text counts as blank and is replaced by the grey
        // placeholder; for example, three spaces become the placeholder.
        if (!getText().trim().isEmpty() && !getText().trim().equals(placeholder))
        {
            setForeground(Color.BLACK);
        }
        else
        {
            setForeground(Color.GRAY);
            setText(placeholder);
        }
    }
}
