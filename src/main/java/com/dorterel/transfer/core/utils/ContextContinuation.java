/*
 * Continuation object for the owner's suspending loadFromUri. Its provider, uri, result and label
 * fields hold that call's saved state, and resuming hands this same object back to loadFromUri.
 */
package com.dorterel.transfer.core.utils;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {

    public AppContextProvider provider;
    public Uri uri;
    public Object result;
    public int label;
    public final AppContextProvider owner;

    public ContextContinuation(AppContextProvider appContextProvider, Continuation continuation) {
        super(continuation);
        this.owner = appContextProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before passing this object back
        // to loadFromUri, which receives null as its first argument here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFromUri(null, this);
    }
}
