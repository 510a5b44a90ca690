package welveto;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkTransferContinuation extends ContinuationImpl {
    public final LinkTransferStore owner;
    public Object result;
    public int continuationLabel;

    public LinkTransferContinuation(LinkTransferStore linkTransferStore, Continuation c) {
        super(c);
        this.owner = linkTransferStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so getWelveTo continues its suspended
        // state instead of starting over.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.getWelveTo(this);
    }
}
