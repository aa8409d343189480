/*
 * Pairs an EventHandler with the Screen it belongs to; dispatch passes its parameter straight to
 * the handler, and EventQueue stores these pairs.
 */
package unnamed;

public class ScreenHandler {

    private final EventHandler handler;
    private final Screen screen;

    public ScreenHandler(EventHandler handler, Screen screen) {
        this.handler = handler;
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Вызов обработчика
     *
     * @param par - параметр
     */
    public void dispatch(Object par) {
        handler.handle(par);
    }
}
