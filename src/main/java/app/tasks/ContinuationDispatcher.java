/*
 * Bridges a finished task to a continuation. handle submits a j_2 runnable to the executor, built
 * with code 24 when kind is 0 and code 25 for any other kind. The success, failure and cancel
 * callbacks pass their value to the held TaskImpl's setResult, setException or setCanceled.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationDispatcher implements CompletionHandler, OnSuccessListener, OnFailureListener,
		OnCanceledListener {

	public final int kind;

	public final Executor executor;

	public final Continuation continuation;

	public final TaskImpl task;

	public ContinuationDispatcher(Executor executor, Continuation continuation, TaskImpl task, int kind) {
		this.kind = kind;
		this.executor = executor;
		this.continuation = continuation;
		this.task = task;
	}

	@Override
	public void onCanceled() {
		task.setCanceled();
	}

	@Override
	public void handle(final Task task) {
		switch (kind) {
		case 0:
			executor.execute(new androidx.appcompat.widget.j_2(this, 24, task));
			return;
		default:
			executor.execute(new androidx.appcompat.widget.j_2(this, 25, task));
			return;
		}
	}

	@Override
	public void onFailure(final Exception exception) {
		task.setException(exception);
	}

	@Override
	public void onSuccess(final Object result) {
		task.setResult(result);
	}
}
