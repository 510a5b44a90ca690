/*
 * Shared executors: a main-looper MainThreadExecutor and a MultiExecutor built with 4.
 */
package app.tasks;

import executors.MultiExecutor;

public abstract class TaskExecutors {

	public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor(0);

	public static final MultiExecutor BACKGROUND_THREAD = new MultiExecutor(4);
}
