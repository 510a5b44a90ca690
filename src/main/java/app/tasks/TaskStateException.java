/*
 * IllegalStateException with a message and either a code or a cause.
 */
package app.tasks;

import checks.Preconditions;

public final class TaskStateException extends IllegalStateException {

	public static final int DEFAULT_CODE = 0;

	public TaskStateException(String message, int code) {
		super(message);
		// Code 2 skips the non-null message check.
		if (code != 2) {
			Preconditions.checkNotNull("message", message);
		}
	}

	public TaskStateException(String message, Exception exception) {
		super(message, exception);
	}

}
