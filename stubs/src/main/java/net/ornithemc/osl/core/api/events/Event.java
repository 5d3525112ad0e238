/*
 * Stand-in for OSL's events: listeners registered in order and called in that order.
 */
package net.ornithemc.osl.core.api.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void invoke(Consumer<T> call) {
        listeners.forEach(call);
    }
}
