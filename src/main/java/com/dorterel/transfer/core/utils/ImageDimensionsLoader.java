/*
 * Coroutine body that reads an image's pixel size from a content uri without decoding its pixels.
 * create copies the captured provider and uri into a fresh instance for each run, and invoke
 * starts that instance. invokeSuspend opens the stream through the provider's context, decodes
 * only the bounds and returns width and height as a Pair.
 */
package com.dorterel.transfer.core.utils;

import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineScope;

/** Reads the width and height of the image behind the uri, or (0, 0) when that fails. */
public final class ImageDimensionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppContextProvider provider;

    public final Uri uri;

    public ImageDimensionsLoader(
            AppContextProvider appContextProvider, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.provider = appContextProvider;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageDimensionsLoader(this.provider, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDimensionsLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        Integer num2;
        // Rethrows if the coroutine was resumed with a failure, before any stream is opened.
        ResultKt.throwOnFailure(obj);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding, BitmapFactory fills outWidth and outHeight but returns no
            // bitmap, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            InputStream openInputStream =
                    this.provider.context.getContentResolver().openInputStream(this.uri);
            try {
                BitmapFactory.decodeStream(openInputStream, null, options);
            } catch (Throwable th2) {
                // Closes the stream with the decode error attached, then rethrows it to the outer
                // catch, which turns it into (0, 0).
                CloseableKt.closeFinally(openInputStream, th2);
                throw th2;
            }
            CloseableKt.closeFinally(openInputStream, null);
            num = new Integer(options.outWidth);
            num2 = new Integer(options.outHeight);
        } catch (Throwable th) {
            // Any Throwable from opening, decoding or closing ends here. A stream that
            // BitmapFactory reads without throwing returns whatever sizes it left in the options
            // instead of (0, 0).
            num = new Integer(0);
            num2 = new Integer(0);
        }
        return new Pair(num, num2);
    }
}
