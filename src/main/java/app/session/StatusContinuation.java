/*
 * Continuation for MarketingOptInChecker.hasMarketingOptIn that holds the label and the resumed
 * result. invokeSuspend re-enters hasMarketingOptIn with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state for {@link MarketingOptInChecker#hasMarketingOptIn}. */
public final class StatusContinuation extends ContinuationImpl {
    public int label;
    public final MarketingOptInChecker owner;
    public Object result;

    public StatusContinuation(MarketingOptInChecker marketingOptInChecker, Continuation continuation) {
        super(continuation);
        this.owner = marketingOptInChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label signals a resumption under the Kotlin state-machine convention, so
        // the saved label and result are used.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasMarketingOptIn(this);
    }
}
