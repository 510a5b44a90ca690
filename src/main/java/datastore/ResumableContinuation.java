/*
 * Holds the suspended state of a call to the collector's emit. When resumed, it stores the
 * outcome, sets the sign bit of label and calls emit again with itself, so emit can pick up from
 * label.
 */
package datastore;

import app.interaction.InteractionCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final InteractionCollector collector;

    public ResumableContinuation(InteractionCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
