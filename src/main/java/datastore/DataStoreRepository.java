/*
 * Reads and updates a DataStore of TransferIdList values. hasItem maps stored values through
 * FilteredFlow kind 0 into booleans telling whether the id is present. addItem passes an
 * AddUniqueIdFunction to updateData.
 */
package datastore;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;

public final class DataStoreRepository {
    public final DataStore dataStore;

    public DataStoreRepository(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public final Object hasItem(String val, Continuation continuation) {
        Flow flow = dataStore.getData();
        FilteredFlow filteredFlow = new FilteredFlow(flow, val, 0);
        // first stops after one emitted value, so the answer reflects the stored list at that
        // moment rather than a live stream.
        return FlowKt.first(filteredFlow, continuation);
    }

    /** Adds the id unless the list already holds it. */
    public final Object addItem(String val, Continuation continuation) {
        return dataStore.updateData(new AddUniqueIdFunction(val, null), continuation);
    }

}
