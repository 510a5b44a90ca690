package app.session;

import app.repository.PreferencesRepository;
import com.dorterel.transfer.core.utils.SuspendingFetcher;
import flow.CatchingFlow;
import flow.LambdaFlow;
import sessions.Session;

public final class TransferFlowProvider {
    public final PreferencesRepository prefs;
    public final PushTokenCleaner source;
    public final SuspendingFetcher settings;
    public final Session session;

    public TransferFlowProvider(PreferencesRepository preferencesRepository, PushTokenCleaner pushTokenCleaner, SuspendingFetcher suspendingFetcher, Session session) {
        this.prefs = preferencesRepository;
        this.source = pushTokenCleaner;
        this.settings = suspendingFetcher;
        this.session = session;
    }

    public final CatchingFlow createFlow(boolean z) {
        LambdaFlow lambdaFlow = new LambdaFlow(new SyncPipeline(z, this, null));
        return new CatchingFlow(lambdaFlow, new ErrorEmitter(null));
    }
}
