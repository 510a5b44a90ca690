/*
 * Runs a SubListIterator task, built from this object and a refresh token, inside withContext on
 * the context held by dispatchers.
 */
package app.repository;

import hk.UserApi;

import com.dorterel.transfer.core.utils.DependencyHolder;
import com.dorterel.transfer.core.utils.Marker;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionRevoker implements Revoker {

    public final UserApi scope;
    public final Marker dispatchers;

    public SessionRevoker(UserApi scope, Marker dispatchers) {
        this.scope = scope;
        this.dispatchers = dispatchers;
    }

    public final Object revoke(String refreshToken, Continuation completion) {
        // dispatchers must be a DependencyHolder, or the cast throws ClassCastException.
        Object outcome = BuildersKt.withContext(((DependencyHolder) dispatchers).instance, new SubListIterator(this, refreshToken, null), completion);
        // A suspension marker is passed up unchanged so the caller suspends too; any other result
        // becomes Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
