/*
 * Provider that builds a new service object on every get() call from five injected providers, with
 * kind choosing which: 0 yields a SliceStore and any other value a SessionManager. Some providers
 * are resolved at once with get(), while others are wrapped by DoubleCheckProvider.asMarked and
 * passed on as SingletonMarker. Results are cast to the constructor parameter types, so a provider
 * that returns the wrong type fails with ClassCastException.
 */
package oblanex.service;

import app.playcore.DoubleCheckProvider;
import app.playcore.Provider2;
import app.playcore.SingletonMarker;

public final class DependencyFactory implements Provider2 {
    public final int kind;
    public final Provider2 configProvider;
    public final Provider2 extractorProvider;
    public final Provider2 sliceProvider;
    public final Provider2 executorProvider;
    public final Provider2 storeProvider;

    public DependencyFactory(Provider2 configProvider, Provider2 extractorProvider, Provider2 sliceProvider, Provider2 executorProvider, Provider2 storeProvider, final int kind) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.extractorProvider = extractorProvider;
        this.sliceProvider = sliceProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        int selected = this.kind;
        final Provider2 stores = this.storeProvider;
        final Provider2 executors = this.executorProvider;
        final Provider2 slices = this.sliceProvider;
        final Provider2 extractors = this.extractorProvider;
        final Provider2 configs = this.configProvider;
        switch (selected) {
            case 0: {
                final Object config = configs.get();
                final SingletonMarker extractor = DoubleCheckProvider.asMarked(extractors);
                final SingletonMarker slice = DoubleCheckProvider.asMarked(slices);
                // The executorProvider result is passed as the StoreHandle and the storeProvider
                // result as the TaskExecutor, so the providers have to be supplied to match that
                // order.
                final Object storeHandle = executors.get();
                final Object executor = stores.get();
                return new SliceStore((ReadOnlyArrayList)config, extractor, slice, (StoreHandle)storeHandle, (TaskExecutor)executor);
            }
            default: {
                final Object config = configs.get();
                final SingletonMarker extractor = DoubleCheckProvider.asMarked(extractors);
                // In this branch sliceProvider must supply a SessionStore, and executorProvider is
                // wrapped instead of resolved.
                final Object sessionStore = slices.get();
                final SingletonMarker executor = DoubleCheckProvider.asMarked(executors);
                final Object storeHandle = stores.get();
                return new SessionManager((ReadOnlyArrayList)config, extractor, (SessionStore)sessionStore, executor, (StoreHandle)storeHandle);
            }
        }
    }
}
