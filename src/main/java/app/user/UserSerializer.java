package app.user;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import app.account.UserProfile;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserSerializer implements Serializer {

    public static final UserSerializer INSTANCE = new UserSerializer();
    public static final UserProfile defaultInstance;

    @Override
    public final Object getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation continuation) throws IOException {
        try {
            return UserProfile.parseFrom(inputStream);
        } catch (InvalidProtocolBufferException e) {
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException {
        ((UserProfile) obj).writeTo(outputStream);
        return Unit.INSTANCE;
    }

    static {
        UserProfile profile = UserProfile.getDefaultInstance();
        defaultInstance = profile;
    }
}
