/*
 * Continuation for PushTokenUpdater.refreshToken. Besides label and result, it has a token slot of
 * type PushTokenUpdater, and on resume it re-enters refreshToken with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state for {@link PushTokenUpdater#refreshToken}. */
public final class WorkerContinuation extends ContinuationImpl {
    public int label;
    public final PushTokenUpdater owner;
    public Object result;
    public PushTokenUpdater token;

    public WorkerContinuation(PushTokenUpdater pushTokenUpdater, Continuation continuation) {
        super(continuation);
        this.owner = pushTokenUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin state-machine convention, the sign bit of label tells refreshToken it
        // is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }
}
