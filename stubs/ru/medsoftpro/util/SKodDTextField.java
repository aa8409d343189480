// Stand-in for the maker's library class ru.medsoftpro.util.SKodDTextField: a text field for an ICD code.
package ru.medsoftpro.util;

import javax.swing.JTextField;

public class SKodDTextField extends JTextField {
}
