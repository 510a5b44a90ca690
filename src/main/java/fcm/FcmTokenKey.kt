/*
 * Stores the push token in DataStore as a UTF string followed by a boolean, and reads the two back
 * in the same order. An I/O failure while reading, such as a truncated file, becomes a
 * CorruptionException so DataStore can apply its corruption handling. With no stored data, the
 * default is an empty token with the flag false.
 */
package fcm

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.push.PushToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer of fcm_token_preferences.pb: the token, then whether it was sent.
 */
object FcmTokenKey : Serializer<PushToken> {
    override val defaultValue = PushToken("", false)

    override suspend fun readFrom(input: InputStream): PushToken {
        try {
            val data = DataInputStream(input)
            // The read order must match writeTo exactly, string first and then boolean.
            return PushToken(data.readUTF(), data.readBoolean())
        } catch (e: IOException) {
            throw CorruptionException("Cannot read FCM token.", e)
        }
    }

    override suspend fun writeTo(t: PushToken, output: OutputStream) {
        val data = DataOutputStream(output)
        // writeUTF uses modified UTF-8 and rejects a string whose encoded form exceeds 65535
        // bytes.
        data.writeUTF(t.token)
        data.writeBoolean(t.flag)
        data.flush()
    }
}
