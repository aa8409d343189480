/*
 * Document filter that lets replacement text through only when SUtil.isNum accepts it. Otherwise
 * it replaces the range with an empty string, so a selected range is still removed but nothing is
 * inserted. Only replace is overridden; insertString and remove keep the pass-through behaviour of
 * DocumentFilter.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import ru.medsoftpro.util.SUtil;

public class NumericDocumentFilter extends DocumentFilter
{
    public NumericDocumentFilter()
    {
    }
    
    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) 
            throws BadLocationException
    {
        if (SUtil.isNum(text))
            fb.replace(offset, length, text, attrs);
        else
            fb.replace(offset, length, "", attrs);           
    }
    
    
}
