/*
 * Holds pending completion handlers and registrations in a deque, created on first enqueue and
 * guarded by lock, and drains them once a result is known. The draining flag lets one caller drain
 * at a time; any other caller returns at once. Items enqueued during a drain are picked up by the
 * running loop. Each item is polled under lock but invoked outside it, so a callback can enqueue
 * more without deadlocking.
 */
package app.tasks;

import listeners.ListenerRegistration;
import listeners.Registration;
import subscription.SubscriptionResult;

import java.util.ArrayDeque;

public final class ListenerQueue {

	public ArrayDeque pendingListeners;
	public boolean draining;
	public final Object lock;

	// Both variants create their own lock.
	public ListenerQueue(final int kind) {
		if (kind != 1) {
			this.lock = new Object();
			return;
		}
		this.lock = new Object();
	}

	/**
	 * Enqueues a pending listener to be called on completion.
	 */
	public final void enqueue(final CompletionHandler completionHandler) {
		synchronized (this.lock) {
			if (this.pendingListeners == null) {
				this.pendingListeners = new ArrayDeque<>();
			}
			this.pendingListeners.add(completionHandler);
		}
	}

	public final void enqueueRegistration(final ListenerRegistration pendingResult) {
		synchronized (this.lock) {
			if (this.pendingListeners == null) {
				this.pendingListeners = new ArrayDeque<>();
			}
			this.pendingListeners.add(pendingResult);
		}
	}

	public final void flushPending(final SubscriptionResult result) {
		synchronized (this.lock) {
			// Returns when nothing was ever enqueued, meaning the deque is still null, or when
			// another drain is running.
			if ((this.pendingListeners != null) && !this.draining) {
				this.draining = true;
			} else {
				return;
			}
		}

		while (true) {
			Registration pendingResult;
			synchronized (this.lock) {
				pendingResult = (Registration) this.pendingListeners.poll();
				if (pendingResult == null) {
					// The flag is cleared in the same locked step as the empty poll, so an item
					// added afterwards waits for the next flush.
					this.draining = false;
					return;
				}
			}
			((ListenerRegistration) pendingResult).dispatch(result);
		}
	}

	/**
	 * Flushes any pending listeners.
	 * Called when the Task transitions to the complete state.
	 */
	public final void flushCompletions(final Task task) {
		synchronized (this.lock) {
			if ((this.pendingListeners != null) && !this.draining) {
				this.draining = true;
			} else {
				return;
			}
		}

		while (true) {
			CompletionHandler listener;
			synchronized (this.lock) {
				listener = (CompletionHandler) this.pendingListeners.poll();
				if (listener == null) {
					this.draining = false;
					return;
				}
			}
			listener.handle(task);
		}
	}
}
