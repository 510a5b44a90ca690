/*
 * Holds a preferences repository, a PushTokenCleaner, a fetcher and a LinkTransferStore. It passes
 * itself and a flag to SyncPipelineKt.catchingSyncFlow to build the sync flow.
 */
package app.session;

import datastore.DataStoreRepository;
import com.dorterel.transfer.core.utils.SuspendingFetcher;
import kotlinx.coroutines.flow.Flow;
import welveto.LinkTransferStore;

public final class TransferFlowProvider {
    public final DataStoreRepository prefs;
    public final PushTokenCleaner source;
    public final SuspendingFetcher settings;
    public final LinkTransferStore session;

    public TransferFlowProvider(DataStoreRepository preferencesRepository, PushTokenCleaner pushTokenCleaner, SuspendingFetcher suspendingFetcher, LinkTransferStore session) {
        this.prefs = preferencesRepository;
        this.source = pushTokenCleaner;
        this.settings = suspendingFetcher;
        this.session = session;
    }

    /**
     * Each call builds a new flow, and the boolean is forwarded unchanged; what it controls is
     * decided inside catchingSyncFlow.
     */
    public final Flow createFlow(boolean z) {
        // The sync flow and its catch operator are built in SyncPipeline.kt (catch is a Java keyword).
        return SyncPipelineKt.catchingSyncFlow(this, z);
    }
}
