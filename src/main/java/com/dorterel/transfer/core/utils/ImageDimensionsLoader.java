package com.dorterel.transfer.core.utils;

import android.graphics.BitmapFactory;
import android.net.Uri;

import d5.e0_2;

import java.io.InputStream;

import jp.d0_2;

import qr.y_2;

/** Reads the width and height of the image behind the uri, or (0, 0) when that fails. */
public final class ImageDimensionsLoader extends wo.h_2 implements cp.n_2 {

    public final AppContextProvider provider;

    public final Uri uri;

    public ImageDimensionsLoader(
            AppContextProvider appContextProvider, Uri uri, uo.d_2 continuation) {
        super(2, continuation);
        this.provider = appContextProvider;
        this.uri = uri;
    }

    @Override
    public final uo.d_2 create(Object obj, uo.d_2 continuation) {
        return new ImageDimensionsLoader(this.provider, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDimensionsLoader) create((y_2) obj, (uo.d_2) obj2))
                .invokeSuspend(qo.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        Integer num2;
        d0_2.j0(obj);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream openInputStream =
                    this.provider.context.getContentResolver().openInputStream(this.uri);
            try {
                BitmapFactory.decodeStream(openInputStream, null, options);
            } catch (Throwable th2) {
                e0_2.J(openInputStream, th2);
                throw th2;
            }
            e0_2.J(openInputStream, null);
            num = new Integer(options.outWidth);
            num2 = new Integer(options.outHeight);
        } catch (Throwable th) {
            num = new Integer(0);
            num2 = new Integer(0);
        }
        return new qo.g_2(num, num2);
    }
}
