/*
 * Maps a success result to the TaskImpl to continue with.
 */
package app.tasks;

public interface SuccessContinuation {
	TaskImpl then(Object result);
}
