/*
 * Flow that wraps the user-data flow given by CollectorFactory. When collected, it routes each
 * upstream value through a VerifiedUserFilter before the downstream collector sees it. collect
 * follows the Kotlin suspend convention: it returns COROUTINE_SUSPENDED when the upstream
 * collection suspends, and Unit once it finishes.
 */
package app.session;

import app.user.SplitFlow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class BranchedFlow implements Flow {
    public final int index;
    public final Flow source;
    /**
     * Handed to every VerifiedUserFilter that collect creates.
     */
    public final CollectorFactory owner;

    public BranchedFlow(SplitFlow splitFlow, CollectorFactory collectorFactory, int i) {
        this.index = i;
        this.source = splitFlow;
        this.owner = collectorFactory;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect;
        Object collect2;
        Object kotlinUnit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Flow flow = this.source;
        CollectorFactory collectorFactory = this.owner;
        // the index selects the filter variant handed to VerifiedUserFilter
        switch (this.index) {
            case 0:
                collect = flow.collect(new VerifiedUserFilter(collector, collectorFactory, 0), continuation);
                // Returning the suspended marker lets the caller resume this collection later. Any
                // other result means collection is complete, so the result is Unit.
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return kotlinUnit;
            // Any index other than 0 lands here; index 5, for example, behaves like 1.
            default:
                collect2 = flow.collect(new VerifiedUserFilter(collector, collectorFactory, 1), continuation);
                if (collect2 == coroutineSingletons) {
                    return collect2;
                }
                return kotlinUnit;
        }
    }
}
