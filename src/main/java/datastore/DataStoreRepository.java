package datastore;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowKt;

public final class DataStoreRepository {
    public final DataStore dataStore;

    public DataStoreRepository(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public final Object hasItem(String val, ContinuationImpl continuation) {
        Flow flow = dataStore.getData();
        FilteredFlow filteredFlow = new FilteredFlow(flow, val, 0);
        return FlowKt.first(filteredFlow, continuation);
    }

}
