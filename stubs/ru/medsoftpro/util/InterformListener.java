// Stand-in for the maker's library class ru.medsoftpro.util.InterformListener (written from its callers).
package ru.medsoftpro.util;

/** Callback between forms: the argument is whatever the sender passes (an Integer code, a row, a text). */
public interface InterformListener {
    void action(Object obj);
}
