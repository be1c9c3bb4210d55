// Stand-in for Fabric API: an event keeps its listeners.
package net.fabricmc.fabric.api.event;

import java.util.*;

public final class Event<T> {
	public final List<T> listeners = new ArrayList<>();

	public void register(T listener) { listeners.add(listener); }
}
