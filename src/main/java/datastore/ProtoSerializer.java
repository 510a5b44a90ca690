/*
 * Serializes the TransferIdList that the DataStore keeps. readFrom parses bytes into a
 * TransferIdList and writeTo writes one out. getDefaultValue supplies the protobuf default
 * instance for when no stored data exists. Parse errors are wrapped in CorruptionException, and
 * that exception and write IOExceptions escape without checked declarations through sneakyThrow.
 */
package datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.google.protobuf.InvalidProtocolBufferException;

import app.account.TransferIdList;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ProtoSerializer implements Serializer {
    public static final ProtoSerializer INSTANCE = new ProtoSerializer();
    /**
     * Cached once in the static block below; the null check there fails class initialization if
     * the protobuf default is null.
     */
    public static final TransferIdList defaultInstance;

    static {
        TransferIdList instance = TransferIdList.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getDefaultInstance()");
        defaultInstance = instance;
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        try {
            // keeps the catch clause below valid for the compiler
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            return TransferIdList.parseFrom(input);
        } catch (InvalidProtocolBufferException exception) {
            // Wrapping in CorruptionException marks the bytes as unreadable data rather than an IO
            // fault, while the parse error stays attached as the cause.
            throw sneakyThrow(new CorruptionException("Cannot read proto.", exception));
        }
    }

    @Override
    public Object getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public Object writeTo(Object t, OutputStream outputStream, Continuation continuation) {
        try {
            ((TransferIdList) t).writeTo(outputStream);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // Unit is the Kotlin value for a suspend function that returns nothing.
        return Unit.INSTANCE;
    }

    // DataStore's Kotlin Serializer declares no checked exceptions; rethrows IO errors unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchecked; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
