/*
 * A suspend lambda that takes a stored LinkTransferList and returns a rebuilt copy without the
 * entries whose id equals transferId. invoke creates a fresh instance bound to the list through
 * create and runs it at once. invokeSuspend copies the list into a builder and removes matches
 * from the builder by their position in the original list.
 */
package welveto;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.account.LinkTransfer;
import app.account.LinkTransferList;
import app.account.LinkTransferListBuilder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveLinkTransferLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String transferId;
    public Object input;

    public RemoveLinkTransferLambda(String id, Continuation c) {
        super(2, c);
        this.transferId = id;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((RemoveLinkTransferLambda) create((LinkTransferList) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveLinkTransferLambda lambda = new RemoveLinkTransferLambda(this.transferId, continuation);
        lambda.input = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object any) {
        // Throws if the value passed in holds a failure from a resumed call.
        ResultKt.throwOnFailure(any);
        LinkTransferList linkTransferList = (LinkTransferList) this.input;
        GeneratedMessageLite.Builder messageBuilder = (LinkTransferListBuilder) linkTransferList.toBuilder();
        Iterable welveToList = linkTransferList.getWelveToList();
        Intrinsics.checkNotNullExpressionValue(welveToList, "welveToData.welveToList");
        int i = 0;
        for (Object obj : welveToList) {
            // The index is checked for int overflow before each use, so it throws rather than
            // wrapping negative.
            if (i >= 0) {
                LinkTransfer linkTransfer = (LinkTransfer) obj;
                if (Intrinsics.areEqual(linkTransfer.getId(), this.transferId)) {
                    messageBuilder.f();
                    LinkTransferList.removeLinkTransfer((LinkTransferList) messageBuilder.B, i);
                }
                // i counts every entry, matching or not, so it is the entry's position in the
                // original list.
                i++;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return messageBuilder.c();
    }
}
