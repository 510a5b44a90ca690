/*
 * Reads and writes a UserProfile for DataStore as protobuf bytes, and supplies the empty default
 * profile used when nothing has been written yet.
 */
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
        // The same instance every time, loaded once in the static block below.
        return defaultInstance;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            return UserProfile.parseFrom(inputStream);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream becomes DataStore's CorruptionException, keeping the parse error
            // as its cause.
            throw sneakyThrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) {
        try {
            ((UserProfile) obj).writeTo(outputStream);
        } catch (IOException e) {
            // Write failures propagate as the original IOException.
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // DataStore's Kotlin Serializer declares no checked exceptions; rethrows IO errors unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Set once at class loading; getDefaultValue returns this shared default profile.
        UserProfile profile = UserProfile.getDefaultInstance();
        defaultInstance = profile;
    }
}
