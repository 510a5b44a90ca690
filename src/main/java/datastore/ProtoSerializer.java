package datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.google.protobuf.d0_2;

import app.account.TransferIdList;

import kotlin.coroutines.Continuation;

import core.KotlinUnit;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ProtoSerializer implements Serializer {
    public static final ProtoSerializer INSTANCE = new ProtoSerializer();
    public static final TransferIdList defaultInstance;

    static {
        TransferIdList instance = TransferIdList.getDefaultInstance();
        Intrinsics.p("getDefaultInstance()", instance);
        defaultInstance = instance;
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) throws CorruptionException {
        try {
            // keeps the catch clause below valid for the compiler
            if (false) {
                throw (d0_2) null;
            }
            return TransferIdList.parseFrom(input);
        } catch (d0_2 exception) {
            throw new CorruptionException("Cannot read proto.", exception);
        }
    }

    @Override
    public Object getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public Object writeTo(Object t, OutputStream outputStream, Continuation continuation) {
        ((TransferIdList)t).writeTo(outputStream);
        return KotlinUnit.INSTANCE;
    }
}
