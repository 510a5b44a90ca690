/*
 * Read side of a task: result, exception, cancel and completion state, and success listeners.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Task {

	public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener);

	public abstract Object getResult();

	public abstract Exception getException();

	public abstract boolean isCanceled();

	public abstract boolean isComplete();

}
