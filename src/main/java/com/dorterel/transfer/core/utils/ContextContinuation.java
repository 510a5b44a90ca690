package com.dorterel.transfer.core.utils;

import android.net.Uri;

import wo.c_2;

public final class ContextContinuation extends c_2 {

    public AppContextProvider provider;
    public Uri uri;
    public Object result;
    public int label;
    public final AppContextProvider owner;

    public ContextContinuation(AppContextProvider appContextProvider, uo.d_2 continuation) {
        super(continuation);
        this.owner = appContextProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFromUri(null, this);
    }
}
