// Stand-in for the maker's library class ru.medsoftpro.util.SKodDTextField: a text field for an ICD code.
package ru.medsoftpro.util;

import javax.swing.JTextField;

public class SKodDTextField extends JTextField {

    /** Only code-shaped text (a letter, then a digit) is taken; other text leaves the field empty. */
    @Override
    public void setText(String t) {
        super.setText(t == null || t.trim().matches("([A-Za-zА-Яа-я]\\d.*)?") ? t : "");
    }
}
