/*
 * Producer side of one TaskImpl. The try setters mark it completed under task.lock, then flush
 * queued completion handlers outside the lock.
 */
package app.tasks;

public final class TaskCompletionSource {

	public final TaskImpl task = new TaskImpl();

	public final void setResult(Object result) {
		task.setResult(result);
	}

	public final void trySetResult(Object result) {
		TaskImpl task = this.task;
		synchronized (task.lock) {
			// A later completion is ignored silently, so the first result wins.
			if (!task.completed) {
				task.completed = true;
				task.result = result;
			} else {
				return;
			}
		}
		task.listeners.flushCompletions(task);
	}

	public final boolean trySetException(Exception exception) {
		TaskImpl task = this.task;
		// A null exception throws; an already completed task returns false.
		if (exception != null) {
			synchronized (task.lock) {
				if (task.completed) {
					return false;
				}
				task.completed = true;
				task.exception = exception;
			}
			task.listeners.flushCompletions(task);
			return true;
		}
		throw new NullPointerException("Exception must not be null");
	}
}
