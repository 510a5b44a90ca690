/*
 * Continuation for PushTokenCleaner.clearPushRegistration. Besides label and result, it has an
 * extra value slot, and on resume it re-enters clearPushRegistration with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state for {@link PushTokenCleaner#clearPushRegistration}. */
public final class ServiceContinuation extends ContinuationImpl {
    public int label;
    public final PushTokenCleaner owner;
    public Object result;
    public Object value;

    public ServiceContinuation(PushTokenCleaner pushTokenCleaner, Continuation continuation) {
        super(continuation);
        this.owner = pushTokenCleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells clearPushRegistration, under the Kotlin state-machine
        // convention, that this is a resumed call using this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearPushRegistration(this);
    }
}
