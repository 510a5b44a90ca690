/*
 * Runs submitted commands one at a time on the wrapped executor. Each command is queued inside a
 * RunnableTask that calls runNext() when the command ends. A new command starts the chain only
 * when nothing is active. The kinds differ in the wrapper kind (0 or 6) and in an extra argument
 * check on the kind 1 path; all queue access happens under lock.
 */
package app.util2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final int kind;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque tasks;
    /**
     * Holds the wrapper currently handed to the executor, or null when the queue is idle. It is
     * read and written only while lock is held.
     */
    public Runnable active;

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.executor = executor;
            return;
        }
        ko.a_2.q("executor", executor);
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    private final void enqueue(Runnable runnable) {
        ko.a_2.q("command", runnable);
        synchronized (this.lock) {
            // The kind 6 wrapper calls runNext() in finally, so each finished command hands
            // control to the next one.
            this.tasks.offer(new RunnableTask(runnable, this, 6));
            if (this.active == null) {
                runNext();
            }
        }
    }

    private final void scheduleNext() {
        synchronized (this.lock) {
            ArrayDeque arrayDeque = this.tasks;
            // For example, with two wrappers queued, each finished one polls the next. When poll
            // returns null, active becomes null, and the next execute call restarts the chain.
            Object poll = arrayDeque.poll();
            Runnable runnable = (Runnable) poll;
            this.active = runnable;
            if (poll != null) {
                this.executor.execute(runnable);
            }
        }
    }

    public final void runNext() {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.executor.execute(runnable);
                    }
                }
                return;
            default:
                scheduleNext();
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new RunnableTask(this, 0, runnable));
                    // Starting only when active is null keeps at most one command submitted to the
                    // executor at a time.
                    if (this.active == null) {
                        runNext();
                    }
                }
                return;
            default:
                enqueue(runnable);
                return;
        }
    }
}
