// Stand-in for the maker's library class ru.medsoftpro.util.NJlabel: a plain label.
package ru.medsoftpro.util;

import javax.swing.JLabel;

public class NJlabel extends JLabel {
}
