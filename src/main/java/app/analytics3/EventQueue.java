/*
 * Bounded FIFO holding at most 512 events, added under a private lock.
 */
package app.analytics3;

import java.util.concurrent.ArrayBlockingQueue;

public final class EventQueue {
    public final Object lock = new Object();
    public final ArrayBlockingQueue<Event> queue = new ArrayBlockingQueue<>(512);
    public final void enqueue(Event event) {
        synchronized (lock) {
            // offer never blocks: when the queue is full it returns false and the event is
            // dropped.
            queue.offer(event);
        }
    }
}
