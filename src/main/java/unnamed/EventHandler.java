/*
 * Callback taking one untyped parameter; ScreenHandler forwards dispatched values to it.
 */
package unnamed;

public interface EventHandler {

    void handle(Object par);
}
