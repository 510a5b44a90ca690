package datastore;

import auth.Auth0IdTokenReader;

import app.interaction.InteractionCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    public final Flow upstream;
    public final Object argument;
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
                Object result = this.upstream.collect(new InteractionCollector(collector, 2, (String) argument), completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = this.upstream.collect(new InteractionCollector(collector, 3, (Auth0IdTokenReader) argument), completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
