package welveto;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.OutputStream;

import app.account.LinkTransferList;

import units.KotlinUnit;

import kotlin.coroutines.Continuation;

/**
 * DataStore serializer for the stored list. getDefaultValue supplies the value when nothing has
 * been written yet.
 */
public final class LinkTransferSerializer implements Serializer {
    public static final LinkTransferSerializer INSTANCE = new LinkTransferSerializer();
    public static final LinkTransferList defaultInstance;

    static {
        LinkTransferList instance = LinkTransferList.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue("getDefaultInstance()", instance);
        defaultInstance = instance;
    }

    @Override
    public final Object readFrom(InputStream input, Continuation continuation) throws CorruptionException {
        try {
            return LinkTransferList.parseFrom(input);
        } catch (
                InvalidProtocolBufferException e) {
            // Only parse errors become CorruptionException, which DataStore can pass to a
            // corruption handler; other IO errors propagate unchanged.
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream output, Continuation continuation) {
        ((LinkTransferList) obj).writeTo(output);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object getDefaultValue() {
        return defaultInstance;
    }
}
