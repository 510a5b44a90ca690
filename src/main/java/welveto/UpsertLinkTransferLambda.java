package welveto;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

import com.dorterel.transfer.core.models.welveto.LinkTransferFileData;
import com.dorterel.transfer.core.models.welveto.LinkTransferOverviewData;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import app.account.FileRef;
import app.account.LinkTransfer;
import app.account.LinkTransferList;
import app.account.LinkTransferListBuilder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Appends a transfer built from overview unless an entry with the same id already exists. In that
 * case the existing entry is left as it is and the returned list matches the input.
 */
public final class UpsertLinkTransferLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkTransferOverviewData overview;
    public Object input;

    public UpsertLinkTransferLambda(LinkTransferOverviewData overview, Continuation c) {
        super(2, c);
        this.overview = overview;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((UpsertLinkTransferLambda) create((LinkTransferList) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpsertLinkTransferLambda lambda = new UpsertLinkTransferLambda(this.overview, continuation);
        lambda.input = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LinkTransferList linkTransferList = (LinkTransferList) this.input;
        GeneratedMessageLite.Builder messageBuilder = (LinkTransferListBuilder) linkTransferList.toBuilder();
        Internal.ProtobufList welveToList = linkTransferList.getWelveToList();
        Intrinsics.checkNotNullExpressionValue(welveToList, "welveTo.welveToList");
        boolean z = false;
        // An empty list skips the scan and always gets the new entry.
        if (!welveToList.isEmpty()) {
            Iterator iterator = welveToList.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((LinkTransfer) iterator.next()).getId(), this.overview.getId())) {
                    z = true;
                    break;
                }
            }
        }
        // Only the id is compared, so the other overview fields never update an existing entry.
        if (!z) {
            GeneratedMessageLite.Builder newBuilder = LinkTransfer.newBuilder();
            String id = this.overview.getId();
            // Every field write through B follows an f() call on the same builder; new fields
            // should keep that pairing.
            newBuilder.f();
            LinkTransfer.setId((LinkTransfer) newBuilder.B, id);

            String securityHash = this.overview.getSecurityHash();
            newBuilder.f();
            LinkTransfer.setSecurityHash((LinkTransfer) newBuilder.B, securityHash);

            String transferUrl = this.overview.getTransferUrl();
            newBuilder.f();
            LinkTransfer.setTransferUrl((LinkTransfer) newBuilder.B, transferUrl);

            String title = this.overview.getTitle();
            newBuilder.f();
            LinkTransfer.setTitle((LinkTransfer) newBuilder.B, title);

            long size = this.overview.getSize();
            newBuilder.f();
            LinkTransfer.setSize((LinkTransfer) newBuilder.B, size);

            String creation = this.overview.getCreation();
            newBuilder.f();
            LinkTransfer.setCreation((LinkTransfer) newBuilder.B, creation);

            String expiration = this.overview.getExpiration();
            newBuilder.f();
            LinkTransfer.setExpiration((LinkTransfer) newBuilder.B, expiration);

            String from = this.overview.getFrom();
            newBuilder.f();
            LinkTransfer.setFrom((LinkTransfer) newBuilder.B, from);

            int i = 0;
            // Files keep the order of overview.getFiles(), and each is inserted at index i.
            for (Object obj2 : this.overview.getFiles()) {
                // A negative i means int overflow past Integer.MAX_VALUE files.
                if (i >= 0) {
                    LinkTransferFileData linkTransferFileData = (LinkTransferFileData) obj2;
                    GeneratedMessageLite.Builder newBuilder2 = FileRef.newBuilder();
                    String id2 = linkTransferFileData.getId();
                    newBuilder2.f();
                    FileRef.setId((FileRef) newBuilder2.B, id2);

                    String name = linkTransferFileData.getName();
                    newBuilder2.f();
                    FileRef.setName((FileRef) newBuilder2.B, name);

                    // Each FileRef carries only an id and a name.
                    FileRef fileRef = (FileRef) newBuilder2.c();
                    newBuilder.f();
                    LinkTransfer.addFiles((LinkTransfer) newBuilder.B, i, fileRef);
                    i++;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            LinkTransfer linkTransfer = (LinkTransfer) newBuilder.c();
            messageBuilder.f();
            // The new transfer is placed at the end of the list.
            LinkTransferList.addWelveTo((LinkTransferList) messageBuilder.B, linkTransfer);
        }
        return messageBuilder.c();
    }
}
