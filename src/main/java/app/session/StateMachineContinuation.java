/*
 * Continuation for TransferAnalytics.trackTransfer. Besides label and result, it has slots for a
 * list, a Transfer, a string, a TransferAnalytics and an Expiration. Under the Kotlin
 * state-machine convention, a resumed call reads its saved locals from these fields, which is why
 * invokeSuspend can pass null for all four arguments.
 */
package app.session;

import com.dorterel.transfer.core.models.Expiration;
import com.dorterel.transfer.core.models.Transfer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

/** Suspension state for {@link TransferAnalytics#trackTransfer}. */
public final class StateMachineContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The object whose trackTransfer is re-entered on resume; this is separate from the analytics
     * slot.
     */
    public final TransferAnalytics state;
    public List token;
    public Transfer transfer;
    public String value;
    public TransferAnalytics analytics;
    public Expiration expiration;

    public StateMachineContinuation(TransferAnalytics transferAnalytics, Continuation continuation) {
        super(continuation);
        this.state = transferAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.state.trackTransfer(null, null, null, null, this);
    }
}
