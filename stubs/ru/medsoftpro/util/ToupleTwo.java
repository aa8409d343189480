// Stand-in for the maker's library class ru.medsoftpro.util.ToupleTwo (written from its callers).
package ru.medsoftpro.util;

/** A pair with public fields. */
public class ToupleTwo<A, B> {
    public A first;
    public B second;

    public ToupleTwo(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
