// Stand-in for the maker's library class ru.medsoftpro.util.UniversalFocusPolicy (written from its callers).
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/** Moves the focus through the given components in their order, wrapping round at both ends. */
public class UniversalFocusPolicy extends FocusTraversalPolicy {
    private Component[] order = new Component[0];

    public void setComponents(Component[] components) {
        order = components.clone();
    }

    private int indexOf(Component c) {
        for (int i = 0; i < order.length; i++) {
            if (order[i] == c || (c != null && order[i] instanceof Container && ((Container) order[i]).isAncestorOf(c))) {
                return i;
            }
        }
        return -1;
    }

    private Component step(Component from, int dir) {
        int start = indexOf(from);
        for (int n = 1; n <= order.length; n++) {
            int i = ((start < 0 ? (dir > 0 ? -1 : 0) : start) + dir * n % order.length + order.length) % order.length;
            Component c = order[i];
            if (c.isShowing() && c.isEnabled() && c.isFocusable()) {
                return c;
            }
        }
        return null;
    }

    @Override
    public Component getComponentAfter(Container root, Component c) {
        return step(c, 1);
    }

    @Override
    public Component getComponentBefore(Container root, Component c) {
        return step(c, -1);
    }

    @Override
    public Component getFirstComponent(Container root) {
        return order.length == 0 ? null : step(order[order.length - 1], 1);
    }

    @Override
    public Component getLastComponent(Container root) {
        return order.length == 0 ? null : step(order[0], -1);
    }

    @Override
    public Component getDefaultComponent(Container root) {
        return getFirstComponent(root);
    }
}
