/*
 * Converts the stored LinkTransferList protobuf to and from bytes for a DataStore. The message's
 * default instance is the value used when no data exists yet. Unparsable input becomes a
 * CorruptionException, and write failures surface through sneakyThrow.
 */
package welveto;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.account.LinkTransferList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LinkTransferSerializer implements Serializer {
    public static final LinkTransferSerializer INSTANCE = new LinkTransferSerializer();
    public static final LinkTransferList defaultInstance;

    static {
        LinkTransferList instance = LinkTransferList.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getDefaultInstance()");
        defaultInstance = instance;
    }

    @Override
    public final Object readFrom(InputStream input, Continuation continuation) {
        try {
            return LinkTransferList.parseFrom(input);
        } catch (
                InvalidProtocolBufferException e) {
            // CorruptionException marks the stored bytes as unreadable rather than as a passing
            // I/O failure. It is thrown without being declared.
            throw sneakyThrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream output, Continuation continuation) {
        try {
            ((LinkTransferList) obj).writeTo(output);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // Unit is the Kotlin result of a suspend function that returns nothing.
        return Unit.INSTANCE;
    }

    @Override
    public final Object getDefaultValue() {
        return defaultInstance;
    }

    // DataStore's Kotlin Serializer declares no checked exceptions; rethrows IO errors unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the exception leaves as it is, and the declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
