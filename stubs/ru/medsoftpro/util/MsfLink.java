// Stand-in for the maker's library class ru.medsoftpro.util.MsfLink (the maker's logo label): a plain label.
package ru.medsoftpro.util;

import javax.swing.JLabel;

public class MsfLink extends JLabel {
}
