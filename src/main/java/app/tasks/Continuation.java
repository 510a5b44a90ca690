/*
 * Callback that maps a finished task to a value and may throw IOException.
 */
package app.tasks;

import java.io.IOException;

public interface Continuation {
	Object continueWith(Task task) throws IOException;
}
