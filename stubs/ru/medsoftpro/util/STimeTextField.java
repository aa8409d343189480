// Stand-in for the maker's library class ru.medsoftpro.util.STimeTextField: a time field with the mask __:__ (HH:mm).
package ru.medsoftpro.util;

public class STimeTextField extends SDataTextField {
    public STimeTextField() {
        super("HH:mm", "##:##");
    }
}
