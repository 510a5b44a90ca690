package app.tasks;

import android.os.Handler;
import android.os.Looper;

import handlers.MainLooperHandler;

import java.util.concurrent.Executor;

/**
 * Executor that posts each task to a fixed Handler.
 */
public final class MainThreadExecutor implements Executor {

	public final int kind;

	/**
	 * A Handler to post messages to.
	 */
	public final Handler handler;

	@Override
	public void execute(final Runnable task) {
		this.handler.post(task);
	}

	public MainThreadExecutor(final int kind) {
		this.kind = kind;
		if (kind != 1) {
			if (kind != 2) {
				this.handler = new MainLooperHandler(Looper.getMainLooper());
				return;
			}
			this.handler = new Handler(Looper.getMainLooper());
			return;
		}
		this.handler = new Handler(Looper.getMainLooper());
	}
}
