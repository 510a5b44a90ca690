/*
 * Turns whatever UserProfile it receives into an empty one, as a two-argument suspend lambda whose
 * first argument is the profile. create stores that profile on a fresh instance and invoke runs it
 * at once, so each call works on its own instance.
 */
package app.user;

import app.account.UserProfile;
import app.account.UserProfileBuilder;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BuildUserProto extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object currentProfile;

    public BuildUserProto(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BuildUserProto buildUserProto = new BuildUserProto(continuation);
        buildUserProto.currentProfile = obj;
        return buildUserProto;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BuildUserProto) create((UserProfile) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of running the step.
        ResultKt.throwOnFailure(obj);
        GeneratedMessageLite.Builder builder = (UserProfileBuilder) ((UserProfile) this.currentProfile).toBuilder();
        // Clearing the builder drops every field, so the result equals the default profile
        // whatever was stored.
        builder.clear();
        return builder.build();
    }
}
