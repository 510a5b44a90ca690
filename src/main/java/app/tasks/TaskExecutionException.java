/*
 * RuntimeException that wraps a checked exception as its cause.
 */
package app.tasks;

public final class TaskExecutionException extends RuntimeException {
	public TaskExecutionException(Exception exception) {
		super(exception);
	}
}
