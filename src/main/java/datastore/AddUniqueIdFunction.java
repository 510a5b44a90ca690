/*
 * Builds the transform that DataStoreRepository.addItem hands to updateData for the stored
 * TransferIdList. create makes a fresh instance holding the current list. invokeSuspend then
 * returns a rebuilt list with the captured id appended only when it is absent. invoke chains
 * create and invokeSuspend, so each call works on its own instance.
 */
package datastore;

import com.google.protobuf.GeneratedMessageLite;

import app.account.TransferIdList;
import app.account.TransferIdListBuilder;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class AddUniqueIdFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Current list placed here by create; invokeSuspend casts it to TransferIdList, so create must
     * run first.
     */
    public Object result;
    public final String id;

    @Override
    public final Object invoke(Object t, Object u) {
        return ((AddUniqueIdFunction)this.create((TransferIdList)t, (Continuation)u)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        TransferIdList current = (TransferIdList)this.result;
        GeneratedMessageLite.Builder builder = (TransferIdListBuilder)current.toBuilder();
        List ids = current.getTransferIdsList();
        // Appends only when the id is missing, so adding an id twice leaves the ids unchanged; the
        // builder still returns an equal copy.
        if (ids.contains(this.id) ^ true) {
            TransferIdList.addTransferIds(((TransferIdListBuilder) builder).editable(), this.id);
        }

        return builder.build();
    }

    public AddUniqueIdFunction(String id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddUniqueIdFunction function = new AddUniqueIdFunction(this.id, continuation);
        function.result = value;
        return function;
    }
}
