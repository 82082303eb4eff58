// Stand-in for Fabric API, for running the mod here without the game.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    // The game's side: the listeners in the order they were registered, to call or to clear.
    public List<T> listeners() {
        return listeners;
    }
}
