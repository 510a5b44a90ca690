/*
 * Receiver that ObserverRegistry.notifyObservers calls with its own copy of each map.
 */
package app.observer;

import java.util.HashMap;

public abstract class MapObserver
{
	public abstract void onUpdate(HashMap map_);
}
