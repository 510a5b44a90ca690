/*
 * Maps each value of an upstream flow to one result, chosen by kind. Kind 0 emits whether a
 * TransferIdList's ids contain the String argument. Any other kind emits the argument reader's
 * parseMetadata of each String value. Values reach the downstream collector one at a time, in
 * upstream order.
 */
package datastore;

import auth.Auth0IdTokenReader;

import app.account.TransferIdList;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    public final Flow upstream;
    public final Object argument;
    /**
     * Selects the mapping; if the argument's runtime type does not fit the chosen kind, the casts
     * throw ClassCastException.
     */
    public final int kind;

    public FilteredFlow(Flow upstream, Object argument, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // kind 0 carries a String argument, every other kind an Auth0IdTokenReader
        switch (this.kind) {
            case 0: {
                Object result = this.upstream.collect((value, continuation) -> collector.emit(((TransferIdList) value).getTransferIdsList().contains((String) argument), continuation), completion);
                // Returns the suspension marker so the caller suspends too; any other result means
                // upstream finished, and Unit signals completion.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = this.upstream.collect((value, continuation) -> collector.emit(((Auth0IdTokenReader) argument).parseMetadata((String) value), continuation), completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
