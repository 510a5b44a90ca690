/*
 * Encrypts each message under a freshly created data key and stores that key, wrapped by rawAead,
 * in front of the payload. encrypt builds the key from the keysetHandle template, wraps its
 * serialized bytes, and turns the same bytes into a primitive through CryptoLogger.getPrimitive to
 * encrypt the plaintext. decrypt splits the layout, unwraps the key bytes and rebuilds the
 * primitive from the same type URL.
 */
package aead;

import app.support2.TaggedHolder;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.l_2;

import crypto.keyset.KeyEncryptionAead;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.logging.Logger;

import keyfactory.ProtoKeyFactory;

import keymanager.KeyTypeHandler;

import primitive.CryptoLogger;
import primitive.PrefsCryptoProvider;
import primitive.ReadOnlyList;

import protos.KeyTemplateData;

/** Envelope encryption: a fresh data key per message, wrapped by the raw AEAD. */
public final class KeysetAead implements PrefsCryptoProvider {
    /**
     * The data key is wrapped with empty associated data, and decrypt must unwrap it with this
     * same empty array; the caller's associated data binds only the payload.
     */
    public static final byte[] EMPTY_AAD = new byte[0];

    public final KeyTemplateData keysetHandle;
    public final PrefsCryptoProvider rawAead;

    public KeysetAead(KeyTemplateData keysetHandle, KeyEncryptionAead rawAead) {
        this.keysetHandle = keysetHandle;
        this.rawAead = rawAead;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        KeyTemplateData template = keysetHandle;
        Logger logger = CryptoLogger.logger;
        b_2 key;
        // Handler lookup, the permission check and key creation run under the CryptoLogger.class
        // lock, which serialises them with any other code that locks that class.
        synchronized (CryptoLogger.class) {
            ReadOnlyList container = CryptoLogger.wrapKey(template.getTypeUrl());
            KeyTypeHandler handler;
            TaggedHolder holder = new TaggedHolder(handler = container.manager, (Class) handler.keyClass);
            // Throws before any key is built when newKeyAllowed maps this type URL to false.
            if (!(Boolean) CryptoLogger.newKeyAllowed.get(template.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + template.getTypeUrl());
            }
            l_2 serializedFormat = template.getValue();
            try {
                ProtoKeyFactory factory = (ProtoKeyFactory) ((KeyTypeHandler) holder.handler).keyFactory();
                a0_2 keyFormat = factory.parseKeyFormat(serializedFormat);
                factory.validateKeyFormat(keyFormat);
                key = factory.createKey(keyFormat);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Failures parsing proto of type "
                        .concat(((Class) ((KeyTypeHandler) holder.handler).keyFactory().keyFormatClass).getName()), e);
            }
        }
        byte[] dekBytes = key.toByteArray();
        byte[] encryptedDek = rawAead.encrypt(dekBytes, EMPTY_AAD);
        PrefsCryptoProvider dekAead =
                (PrefsCryptoProvider) CryptoLogger.getPrimitive(keysetHandle.getTypeUrl(), dekBytes);
        byte[] encryptedPayload = dekAead.encrypt(plaintext, associatedData);
        // Layout: a 4-byte big-endian length of the wrapped key, the wrapped key, then the
        // payload. A 60-byte wrapped key and a 100-byte payload give 164 bytes that start 00 00 00
        // 3C.
        ByteBuffer output =
                ByteBuffer.allocate(4 + encryptedDek.length + encryptedPayload.length);
        output.putInt(encryptedDek.length);
        output.put(encryptedDek);
        output.put(encryptedPayload);
        return output.array();
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer input = ByteBuffer.wrap(ciphertext);
            int encryptedDekSize = input.getInt();
            // Rejects a zero, negative or too-large length. With 164 bytes and length 60 the check
            // passes and the remaining 100 bytes become the payload; input shorter than 4 bytes
            // fails earlier in getInt.
            if (encryptedDekSize <= 0 || encryptedDekSize > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }

            byte[] encryptedDek = new byte[encryptedDekSize];
            input.get(encryptedDek, 0, encryptedDekSize);
            byte[] encryptedPayload = new byte[input.remaining()];
            input.get(encryptedPayload, 0, input.remaining());

            byte[] dekBytes = rawAead.decrypt(encryptedDek, EMPTY_AAD);
            PrefsCryptoProvider dekAead =
                    (PrefsCryptoProvider) CryptoLogger.getPrimitive(keysetHandle.getTypeUrl(), dekBytes);
            return dekAead.decrypt(encryptedPayload, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
