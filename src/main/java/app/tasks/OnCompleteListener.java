/*
 * Callback taking a Task; ListenerDispatcher wraps it as kind 1.
 */
package app.tasks;

public interface OnCompleteListener {
	void onComplete(Task task);
}
