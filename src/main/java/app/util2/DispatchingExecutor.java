/*
 * Executes a runnable in a way picked by kind. Kind 0 starts a new thread for it, and kind 2 posts
 * it through the object returned by q8.l_2.e(). Every other kind runs it at once on the calling
 * thread.
 */
package app.util2;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

    public final int kind;

    public DispatchingExecutor(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                new Thread(runnable).start();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                q8.l_2.e().post(runnable);
                return;
            case 3:
                runnable.run();
                return;
            case 4:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
