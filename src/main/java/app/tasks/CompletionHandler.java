package app.tasks;

public interface CompletionHandler {
	/**
	 * Handles the completion of the given task.
	 */
	abstract void handle(Task task);
}
