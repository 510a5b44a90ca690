/*
 * Callback with no arguments that dispatchers implement to forward cancellation.
 */
package app.tasks;

public interface OnCanceledListener {
	void onCanceled();
}
