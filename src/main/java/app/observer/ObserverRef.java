package app.observer;

import java.lang.ref.WeakReference;

/**
 * Weak reference to an observer that can also be switched off explicitly.
 */
public final class ObserverRef extends WeakReference
{
	public boolean valid;


	public ObserverRef(MapObserver observer_)
	{
		super(observer_);
		valid = true;
	}


	public final synchronized void invalidate()
	{
		valid = false;
		clear();
	}


	public final synchronized boolean isValid()
	{
		return valid && get() != null;
	}
}
