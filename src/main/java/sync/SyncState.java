/*
 * Sync service states; SyncService rejects requests once STOPPED.
 */
package sync;

public enum SyncState {
    IDLE,
    SYNCING,
    STOPPED
}
