package app.session;

import app.repository.ApiRepository;
import app.user.UserStoreApi;
import concurrency.Dispatcher;
import concurrency.Job;
import flow.LambdaFlow;
import java.util.concurrent.TimeUnit;
import scheduling.DataStore2;

public final class TimeoutFlowFactory {
    public final ApiRepository config;
    public final Dispatcher dispatcher;
    public Job job;
    public final UserStoreApi repository;
    public final long timeoutMillis;

    public TimeoutFlowFactory(ApiRepository apiRepository, UserStoreApi userStoreApi, DataStore2 dataStore2) {
        this.config = apiRepository;
        this.repository = userStoreApi;
        this.dispatcher = dataStore2;
        this.timeoutMillis = TimeUnit.MILLISECONDS.convert(4L, TimeUnit.SECONDS);
    }

    public final LambdaFlow createTimeoutFlow() {
        return new LambdaFlow(new UserLoadCoroutine(this, null));
    }
}
