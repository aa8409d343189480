// Stand-in for the maker's library class ru.medsoftpro.util.ToupleThree (written from its callers).
package ru.medsoftpro.util;

/** A triple with public fields. */
public class ToupleThree<A, B, C> {
    public A first;
    public B second;
    public C third;

    public ToupleThree(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
