/*
 * Callback taking a result object; dispatchers forward it to setResult.
 */
package app.tasks;

public interface OnSuccessListener {
	void onSuccess(Object result);
}
