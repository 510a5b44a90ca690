/*
 * Wraps an upstream flow so that each collector is fed through a UserMappingCollector built with
 * the given UserStore. collect returns the suspension marker when the upstream collection suspends
 * and Unit once it completes.
 */
package app.user;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SplitFlow implements Flow {

    /**
     * Chosen by the caller: UserStore passes 0 for its data stream and 1 for its one-shot read.
     */
    public final int variant;

    public final Flow upstream;

    public final UserStore repository;

    public SplitFlow(Flow flow, UserStore userStore, int i) {
        this.variant = i;
        this.upstream = flow;
        this.repository = userStore;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        // Both branches do the same work; the variant changes nothing in what is collected.
        switch (this.variant) {
            case 0:
                obj = this.upstream.collect(new UserMappingCollector(flowCollector, this.repository), continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            default:
                obj = this.upstream.collect(new UserMappingCollector(flowCollector, this.repository), continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
        }
    }
}
