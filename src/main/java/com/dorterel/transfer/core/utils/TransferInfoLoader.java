/*
 * Coroutine body that builds the send-transfer info for a single picked uri. create copies
 * provider, uri and transfer id into a fresh instance, and invoke starts it. invokeSuspend reads
 * the file's name and size through FileMetadataReader, using the provider's context.
 */
package com.dorterel.transfer.core.utils;

import android.content.Context;
import android.net.Uri;

import com.dorterel.transfer.core.models.transfercontent.SendTransferInfoUIModel;

import app.support2.FileMetadataReader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class TransferInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String transferId;

    public final Uri uri;

    public final AppContextProvider provider;

    public TransferInfoLoader(
            AppContextProvider appContextProvider,
            Uri uri,
            String str,
            Continuation continuation) {
        super(2, continuation);
        this.provider = appContextProvider;
        this.uri = uri;
        this.transferId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransferInfoLoader(
                this.provider, this.uri, this.transferId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferInfoLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure the coroutine was resumed with before the uri is touched.
        ResultKt.throwOnFailure(obj);
        Context context = this.provider.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "singleUri");
        // The model always reports a count of 1 and keeps the original uri next to the name and
        // size.
        FileMetadataReader fileMetadataReader = new FileMetadataReader(context, uri);
        String name = fileMetadataReader.fileName();
        // A uri whose metadata gives no file name makes this throw, so the coroutine fails instead
        // of returning a model.
        Intrinsics.checkNotNull(name);
        return new SendTransferInfoUIModel(
                this.transferId, name,
                1, fileMetadataReader.fileSize(), uri);
    }
}
