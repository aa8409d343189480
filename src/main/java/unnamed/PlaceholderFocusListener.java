/*
 * When the field gains focus while showing its placeholder, clears the placeholder and sets black
 * text. On focus loss, lets the field decide again whether to show the placeholder.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener extends FocusAdapter
{
    final PlaceholderTextField field;
    
    PlaceholderFocusListener(PlaceholderTextField f)
    {
        field = f;
    }
    
    @Override
    public void focusGained(FocusEvent e)
    {
        if (field.getText().trim().equals(field.placeholder))
        {
            field.setForeground(Color.BLACK);
            field.setText("");
        }
    }
    @Override
    public void focusLost(FocusEvent e)
    {
        field.refreshPlaceholder();
    }
}
