/*
 * Coroutine body that runs against the scope passed to invoke. create stores that scope in a new
 * instance, and invokeSuspend reads the value under key through the scope's b().c. A non-null
 * value goes to the callback, and the key is then passed to b().d and to b().e with null. A null
 * value leaves everything untouched.
 */
package com.dorterel.transfer.core.utils;

import jp.d0_2;

/** Hands a saved value to the callback once, then clears it from the saved state. */
public final class SavedStateClearer extends wo.h_2 implements cp.n_2 {

    public final cp.k_2 callback;

    public Object scope;

    public final String key;

    public SavedStateClearer(String key, cp.k_2 callback, uo.d_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final uo.d_2 create(Object obj, uo.d_2 continuation) {
        SavedStateClearer savedStateClearer = new SavedStateClearer(this.key, this.callback, continuation);
        savedStateClearer.scope = obj;
        return savedStateClearer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavedStateClearer) create((e4.n_2) obj, (uo.d_2) obj2)).invokeSuspend(qo.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.j0(obj);
        e4.n_2 savedStateScope = (e4.n_2) this.scope;
        Object c = savedStateScope.b().c(this.key);
        if (c != null) {
            // The callback runs before the two key calls, so if it throws they are skipped.
            this.callback.invoke(c);
            String str = this.key;
            savedStateScope.b().d(str);
            savedStateScope.b().e(str, (Object) null);
        }
        return qo.o_2.a;
    }
}
