/*
 * Builds a cold flow that loads the user through UserLoadCoroutineKt.loadUser. loadUser receives
 * the collector and this factory, and with it the repositories, dispatcher, job slot and timeout
 * held here.
 */
package app.session;

import app.repository.UserRepository;
import app.user.UserStoreApi;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import java.util.concurrent.TimeUnit;

public final class TimeoutFlowFactory {
    public final UserRepository config;
    public final CoroutineDispatcher dispatcher;
    /**
     * Mutable and not set by the constructor, so it is null until other code assigns it.
     */
    public Job job;
    public final UserStoreApi repository;
    public final long timeoutMillis;

    public TimeoutFlowFactory(UserRepository apiRepository, UserStoreApi userStoreApi, CoroutineDispatcher dataStore2) {
        this.config = apiRepository;
        this.repository = userStoreApi;
        this.dispatcher = dataStore2;
        // Four seconds converted to milliseconds gives 4000.
        this.timeoutMillis = TimeUnit.MILLISECONDS.convert(4L, TimeUnit.SECONDS);
    }

    public final Flow createTimeoutFlow() {
        // Flow builders are cold, so every collection runs loadUser afresh; the lambda captures
        // this factory.
        return FlowKt.flow((collector, continuation) -> UserLoadCoroutineKt.loadUser(collector, this, continuation));
    }
}
