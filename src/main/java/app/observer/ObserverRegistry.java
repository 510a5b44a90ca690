/*
 * Process-wide registry that delivers maps to weakly held observers grouped by name. Each observer
 * has at most one live ObserverRef: adding it again, or removing it, invalidates the old ref.
 * notifyObservers drops invalid or collected refs from a name's list as it meets them. All three
 * methods lock on the class.
 */
package app.observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

import app.listeners.UpdateListener;

public abstract class ObserverRegistry
{
	public static final HashMap<String, List<ObserverRef>> observersByName = new HashMap();
	public static final WeakHashMap<MapObserver, ObserverRef> refsByObserver = new WeakHashMap();


	public static final synchronized void addObserver(String name_, MapObserver target_)
	{
		ko.a_2.q("observer", target_);
		ObserverRef observerRef_ = new ObserverRef(target_);
		// For example, adding one observer under "a" and then under "b" leaves it receiving only
		// "b" updates; its "a" entry is pruned at the next "a" notify.
		ObserverRef ref_ = (ObserverRef) refsByObserver.put(target_, observerRef_);
		if (ref_ != null)
		{
			ref_.invalidate();
		}

		List<ObserverRef> list_ = (List) observersByName.get(name_);
		if (list_ == null)
		{
			list_ = new LinkedList();
			observersByName.put(name_, list_);
		}

		list_.add(observerRef_);
	}


	public static final synchronized void notifyObservers(String name_, HashMap map_)
	{
		List observers_ = (List) observersByName.get(name_);
		if (observers_ != null && !observers_.isEmpty())
		{
			// Iterating a copy keeps the removals below, and any addObserver that an onUpdate
			// makes under the same name, from disturbing the loop.
			Iterator<ObserverRef> iterator_ = new LinkedList<ObserverRef>(observers_).iterator();
			while (iterator_.hasNext())
			{
				ObserverRef ref_ = iterator_.next();
				if (!ref_.isValid())
				{
					synchronized (ObserverRegistry.class)
					{
						observers_.remove(ref_);
						continue;
					}
				}

				// each observer gets its own copy of the map
				HashMap copy_ = new HashMap(map_);
				MapObserver observer_ = (MapObserver) ref_.get();
				if (observer_ != null)
				{
					observer_.onUpdate(copy_);
				}
			}

			observers_.isEmpty();
		}
	}


	public static final synchronized void removeObserver(UpdateListener observer_)
	{
		ko.a_2.q("observer", observer_);
		ObserverRef ref_ = (ObserverRef) refsByObserver.remove(observer_);
		if (ref_ != null)
		{
			ref_.invalidate();
		}
	}
}
