/*
 * A suspend lambda that adds a LinkTransfer built from a LinkTransferOverviewData to a stored
 * LinkTransferList, unless an entry with the same id is already there. invoke binds a new instance
 * to the list through create and runs it. invokeSuspend scans the list for the id. On no match it
 * copies each overview field, and each file's id and name, into new protobuf messages and appends
 * the result. When the id already exists, the list comes back unchanged as a rebuilt copy.
 */
package welveto;

import com.google.protobuf.Internal;

import com.dorterel.transfer.core.models.welveto.LinkTransferFileData;
import com.dorterel.transfer.core.models.welveto.LinkTransferOverviewData;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import app.account.FileRef;
import app.account.FileRefBuilder;
import app.account.LinkTransfer;
import app.account.LinkTransferList;
import app.account.LinkTransferListBuilder;
import app.account.TransferMessageBuilder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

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
        LinkTransferListBuilder messageBuilder = linkTransferList.toBuilder();
        Internal.ProtobufList welveToList = linkTransferList.getWelveToList();
        Intrinsics.checkNotNullExpressionValue(welveToList, "welveTo.welveToList");
        // z turns true on the first entry whose id equals the overview's id. An existing entry is
        // left as it is, not updated with the new fields.
        boolean z = false;
        // An empty list skips the scan, so the first transfer is always added.
        if (!welveToList.isEmpty()) {
            Iterator iterator = welveToList.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((LinkTransfer) iterator.next()).getId(), this.overview.getId())) {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            TransferMessageBuilder newBuilder = LinkTransfer.newBuilder();
            String id = this.overview.getId();
            newBuilder.setId(id);

            String securityHash = this.overview.getSecurityHash();
            newBuilder.setSecurityHash(securityHash);

            String transferUrl = this.overview.getTransferUrl();
            newBuilder.setTransferUrl(transferUrl);

            String title = this.overview.getTitle();
            newBuilder.setTitle(title);

            long size = this.overview.getSize();
            newBuilder.setSize(size);

            String creation = this.overview.getCreation();
            newBuilder.setCreation(creation);

            String expiration = this.overview.getExpiration();
            newBuilder.setExpiration(expiration);

            String from = this.overview.getFrom();
            newBuilder.setFrom(from);

            int i = 0;
            // Files keep the overview's order: each goes at index i, which rises by one per file,
            // so it equals the number of files added so far.
            for (Object obj2 : this.overview.getFiles()) {
                // Guards the index against int overflow, throwing instead of wrapping.
                if (i >= 0) {
                    LinkTransferFileData linkTransferFileData = (LinkTransferFileData) obj2;
                    FileRefBuilder newBuilder2 = FileRef.newBuilder();
                    String id2 = linkTransferFileData.getId();
                    newBuilder2.setId(id2);

                    String name = linkTransferFileData.getName();
                    newBuilder2.setName(name);

                    FileRef fileRef = (FileRef) newBuilder2.build();
                    newBuilder.addFiles(i, fileRef);
                    i++;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            LinkTransfer linkTransfer = (LinkTransfer) newBuilder.build();
            // New transfers go at the end of the list.
            messageBuilder.addWelveTo(linkTransfer);
        }
        // A new list is built even when nothing was added.
        return messageBuilder.build();
    }
}
