package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Keeps the suspended state of AccountViewModel.loadUser between resumptions.
 */
public final class CallContinuation extends ContinuationImpl {
    public AccountViewModel owner;
    public Object result;
    public final AccountViewModel source;
    public int label;

    public CallContinuation(AccountViewModel source, Continuation super_completion) {
        super(super_completion);
        this.source = source;
    }

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Goes through the companion's loadUser entry and passes this continuation, so the call resumes
        // at label.
        return AccountViewModel.Companion.loadUser(this.source, this);
    }
}
