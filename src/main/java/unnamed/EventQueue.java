/*
 * Holds ScreenHandler objects in last-in, first-out order: push adds at the front, and pop takes
 * from the front and returns null when empty.
 */
package unnamed;

import java.util.LinkedList;

public class EventQueue {

    private LinkedList events = new LinkedList();

    public void push(ScreenHandler event) {
        events.push(event);
    }

    public ScreenHandler pop() {
        return (ScreenHandler) events.poll();
    }

    public boolean hasEvents() {
        if (events.peekFirst() != null) {
            return true;
        }
        return false;
    }
}
