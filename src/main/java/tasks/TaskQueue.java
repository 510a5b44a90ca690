/*
 * Work queue that keeps pending items in a LinkedList guarded by the list's own monitor, plus a
 * per-thread state slot shared by all instances. drainPending examines the pending list under that
 * lock and then reads the current thread's state.
 */
package tasks;

import format.StringFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

import work.WorkQueue;

public final class TaskQueue implements WorkQueue {
    public static final ThreadLocal currentThreadState = new ThreadLocal();
    public final LinkedList pendingItems = new LinkedList();

    public TaskQueue() {
        new CopyOnWriteArrayList();
    }

    public final void drainPending() {
        synchronized (this.pendingItems) {
            Iterator it = this.pendingItems.iterator();
            if (it.hasNext()) {
                StringFormatter.checkCast(it.next());
                throw null;
            }
        }
        StringFormatter.checkCast(currentThreadState.get());
    }
}
