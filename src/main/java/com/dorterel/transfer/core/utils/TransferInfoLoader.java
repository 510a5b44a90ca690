package com.dorterel.transfer.core.utils;

import android.content.Context;
import android.net.Uri;

import com.dorterel.transfer.core.models.transfercontent.SendTransferInfoUIModel;

import jp.d0_2;

import m5.t_2;

import qr.y_2;

public final class TransferInfoLoader extends wo.h_2 implements cp.n_2 {
    public final String transferId;

    public final Uri uri;

    public final AppContextProvider provider;

    public TransferInfoLoader(
            AppContextProvider appContextProvider,
            Uri uri,
            String str,
            uo.d_2 continuation) {
        super(2, continuation);
        this.provider = appContextProvider;
        this.uri = uri;
        this.transferId = str;
    }

    @Override
    public final uo.d_2 create(Object obj, uo.d_2 continuation) {
        return new TransferInfoLoader(
                this.provider, this.uri, this.transferId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferInfoLoader) create((y_2) obj, (uo.d_2) obj2))
                .invokeSuspend(qo.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.j0(obj);
        Context context = this.provider.context;
        ko.a_2.q("context", context);
        Uri uri = this.uri;
        ko.a_2.q("singleUri", uri);
        t_2 fileMetadataReader = new t_2(context, uri);
        String name = fileMetadataReader.s();
        ko.a_2.m(name);
        return new SendTransferInfoUIModel(
                this.transferId, name,
                1, fileMetadataReader.z(), uri);
    }
}
