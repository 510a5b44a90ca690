/*
 * Pairs one listener with the executor that runs it, and handle branches on kind. Each constructor
 * sets kind from the listener type: 0 canceled, 1 complete, 2 failure, 3 success, 4 success
 * continuation. Kinds 0 to 3 check under lock that the listener is non-null before submitting a
 * runnable. Kind 4 keeps the SuccessContinuation in lock and the output TaskImpl in listener. Its
 * onSuccess, onFailure and onCanceled callbacks forward to that TaskImpl.
 */
package app.tasks;

import executors.MultiExecutor;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements CompletionHandler, OnSuccessListener, OnFailureListener, OnCanceledListener {

	public final int kind;

	public final Executor executor;

	public final Object listener;

	// Guards the listener; for kind 4 it holds the SuccessContinuation instead.
	public final Object lock;

	public ListenerDispatcher(final MultiExecutor executor, final OnCanceledListener listener) {
		this.kind = 0;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	public ListenerDispatcher(final MultiExecutor executor, final OnFailureListener listener) {
		this.kind = 2;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	public ListenerDispatcher(final Executor executor, final OnCompleteListener listener) {
		this.kind = 1;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	public ListenerDispatcher(final Executor executor, final OnSuccessListener listener) {
		this.kind = 3;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	public ListenerDispatcher(final Executor executor, final SuccessContinuation continuation, final TaskImpl task) {
		this.kind = 4;
		this.executor = executor;
		this.lock = continuation;
		this.listener = task;
	}

	@Override
	public void handle(final Task task) {
		switch (kind) {
		case 0:
			// Kind 0 does anything only when the task's canceled flag is set.
			if (((TaskImpl) task).canceled) {
				synchronized (lock) {
					if (listener == null) {
						return;
					}
				}
				executor.execute(new androidx.activity.f_2(this, 19));
			}
			return;
		case 1:
			// Kind 1 submits whatever the task's outcome, because notifyCanceled checks only the
			// listener.
			notifyCanceled(task);
			return;
		case 2:
			notifyFailure(task);
			return;
		case 3:
			notifySuccess(task);
			return;
		default:
			// Kind 4 always submits, using code 29.
			executor.execute(new androidx.appcompat.widget.j_2(this, 29, task));
			return;
		}
	}

	@Override
	public void onFailure(final Exception exception) {
		((TaskImpl) listener).setException(exception);
	}

	@Override
	public void onSuccess(final Object result) {
		((TaskImpl) listener).setResult(result);
	}

	@Override
	public void onCanceled() {
		((TaskImpl) listener).setCanceled();
	}

	private void notifyCanceled(final Task task) {
		synchronized (lock) {
			if (listener == null) {
				return;
			}
		}
		executor.execute(new androidx.appcompat.widget.j_2(this, 26, task));
	}

	private void notifyFailure(final Task task) {
		// A failure means complete, not successful and not canceled, so a canceled task never
		// reaches failure listeners.
		if (task.isComplete() && !task.isSuccessful() && !((TaskImpl) task).canceled) {
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			executor.execute(new androidx.appcompat.widget.j_2(this, 27, task));
		}
	}

	private void notifySuccess(final Task task) {
		if (task.isSuccessful()) {
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			executor.execute(new androidx.appcompat.widget.j_2(this, 28, task));
		}
	}
}
