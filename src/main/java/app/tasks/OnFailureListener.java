/*
 * Callback taking an Exception; dispatchers forward it to setException.
 */
package app.tasks;

public interface OnFailureListener {
	void onFailure(Exception exception);
}
