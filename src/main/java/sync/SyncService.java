/*
 * Runs sync work on a single-threaded executor. state starts IDLE. requestSync throws once state
 * is STOPPED, and submits a task unless state is SYNCING. The constructor keeps the sender,
 * settings, stores, path list and timing limits in final fields. state and bytesSynced are
 * atomics, so any thread can read them.
 */
package sync;

import settings.SyncSettings;

import storage.ResourceStore;

import threading.Threads;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncService {
    public final TransferSender sender;
    public final SyncSettings settings;
    public final TransferStore transferStore;
    public final ResourceStore fileStore;
    public final List pathList;
    public final long connectTimeout;
    public final long readTimeout;
    public final long retryDelay;
    public final long maxRetries;
    public final AtomicReference<SyncState> state;
    public final AtomicLong bytesSynced;
    public final ExecutorService executor;

    public SyncService(TransferSender sender, SyncSettings settings, TransferStore transferStore, ResourceStore fileStore, List pathList, long connectTimeout, long readTimeout, long retryDelay, long maxRetries) {
        this.sender = sender;
        this.settings = settings;
        this.transferStore = transferStore;
        this.fileStore = fileStore;
        this.pathList = pathList;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retryDelay = retryDelay;
        this.maxRetries = maxRetries;
        this.state = new AtomicReference(SyncState.IDLE);
        this.bytesSynced = new AtomicLong(0L);
        // One worker thread runs submitted tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor(Threads.THREAD_FACTORY);
    }

    public final void checkNotShutdown() {
        SyncState current = this.state.get();
        // Only STOPPED throws; IDLE and SYNCING pass.
        if (current == SyncState.STOPPED)
            throw new IllegalStateException("Service already shutdown");
    }

    public final void requestSync() {
        this.checkNotShutdown();
        // Each request made while not SYNCING queues another task, and the single worker runs them
        // in turn.
        SyncState current = this.state.get();
        if (current != SyncState.SYNCING)
            this.executor.submit(new androidx.activity.f_2(this, 25));
    }

}
