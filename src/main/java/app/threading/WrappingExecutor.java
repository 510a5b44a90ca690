/*
 * Runs tasks in one of two ways set by kind: kind 0 posts each task to the Handler held by a t_2
 * target, and any other kind wraps the task in a SubListIterator and passes it to the target
 * Executor.
 */
package app.threading;

import android.os.Handler;

import java.util.concurrent.Executor;

import m5.t_2;

import app.util.SubListIterator;

public final class WrappingExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * The target must fit the kind (a t_2 for 0, an Executor otherwise), or execute fails with a
     * ClassCastException.
     */
    public WrappingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Handler) ((t_2) obj).C).post(runnable);
                return;
            default:
                ((Executor) obj).execute(new SubListIterator(runnable));
                return;
        }
    }
}
