/*
 * Accumulates version, id and presence bits for either of two small messages and picks the target
 * type by kind. Data arrives from parsed bytes or from merging an existing message, and only
 * fields marked present in the source overwrite the builder's values. buildPartialKeyVersion and
 * buildPartialKeyPart copy the state into a new message, while build does so for the kind's type
 * and then checks that the result is initialized. KeysetBuilder uses these builders to merge
 * sub-messages.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.j1_2;
import parsers.MessageParser;
import protolite.MessageBase;
import protolite.MessageBuilderBase;
import protolite.ProtoExtensions;
import protolite.ProtoInput;
import protolite.ProtoMessage;
import protolite.ProtoParseException;

/** Builder shared by {@link KeyVersion} (kind 0) and {@link KeyPart} (any other kind). */
public final class MessageBuilder extends MessageBuilderBase {
    /**
     * Bit 1 marks version as set and bit 2 marks id as set; the same bits are copied into
     * whichever message is built.
     */
    public int bitField;
    public int id;
    public final int kind;
    public int version;

    public MessageBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.google.protobuf.a_2 mergeFrom(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException {
        // Every non-zero kind takes the default branch.
        switch (this.kind) {
            case 0: {
                KeyVersion unfinishedVersion = null;
                KeyVersion parsedVersion;
                try {
                    try {
                        parsedVersion = (KeyVersion) KeyVersion.PARSER.parsePartialFrom(input, extensions);
                    } catch (ProtoParseException e) {
                        // Only this exception type carries the half-read message that the outer
                        // handler merges before rethrowing.
                        unfinishedVersion = (KeyVersion) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable th) {
                    // Keep what was read before the failure
                    if (unfinishedVersion != null) {
                        mergeFrom(unfinishedVersion);
                    }
                    throw th;
                }
                mergeFrom(parsedVersion);
                return this;
            }
            default: {
                KeyPart unfinishedPart = null;
                KeyPart parsedPart;
                try {
                    try {
                        // KeyPart follows the same flow through its own parser.
                        parsedPart = (KeyPart) KeyPart.PARSER.parsePartialFrom(input, extensions);
                    } catch (ProtoParseException e) {
                        unfinishedPart = (KeyPart) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable th) {
                    if (unfinishedPart != null) {
                        mergeFrom(unfinishedPart);
                    }
                    throw th;
                }
                mergeFrom(parsedPart);
                return this;
            }
        }
    }

    @Override
    public final MessageBuilderBase mergeFrom(MessageBase message) {
        if (this.kind == 0) {
            // A message of the other type fails the cast with a ClassCastException.
            mergeFrom((KeyVersion) message);
            return this;
        }
        mergeFrom((KeyPart) message);
        return this;
    }

    @Override
    public final Object clone() {
        if (this.kind == 0) {
            MessageBuilder builder = new MessageBuilder(0);
            builder.mergeFrom(buildPartialKeyVersion());
            return builder;
        }
        // Any non-zero kind clones to kind 1. For example, a kind-3 builder yields a kind-1 copy,
        // which still builds a KeyPart.
        MessageBuilder builder = new MessageBuilder(1);
        builder.mergeFrom(buildPartialKeyPart());
        return builder;
    }

    public final KeyPart buildPartialKeyPart() {
        // The constructor takes only unknownFields; version, id and the bits are set below
        // whatever this builder's kind.
        KeyPart keyPart = new KeyPart(this);
        int builderBits = this.bitField;
        int messageBits = 1;
        // The result bits mirror builder bits 1 and 2. For example, bitField 2 gives a part where
        // only id is marked present, though version still holds its stored value.
        if ((builderBits & 1) != 1) {
            messageBits = 0;
        }
        keyPart.version = this.version;
        if ((builderBits & 2) == 2) {
            messageBits |= 2;
        }
        keyPart.id = this.id;
        keyPart.bitField = messageBits;
        return keyPart;
    }

    public final KeyVersion buildPartialKeyVersion() {
        KeyVersion keyVersion = new KeyVersion(this);
        int builderBits = this.bitField;
        int messageBits = 1;
        if ((builderBits & 1) != 1) {
            messageBits = 0;
        }
        keyVersion.version = this.version;
        if ((builderBits & 2) == 2) {
            messageBits |= 2;
        }
        keyVersion.id = this.id;
        keyVersion.bitField = messageBits;
        return keyVersion;
    }

    public final void mergeFrom(KeyPart keyPart) {
        // The shared default is recognised by identity and skipped.
        if (keyPart == KeyPart.defaultInstance) {
            return;
        }
        // Only set fields overwrite. For example, builder version 4 merged with a part that sets
        // only id 9 keeps version 4 and takes id 9.
        if ((keyPart.bitField & 1) == 1) {
            int partVersion = keyPart.version;
            this.bitField |= 1;
            this.version = partVersion;
        }
        if ((keyPart.bitField & 2) == 2) {
            int partId = keyPart.id;
            this.bitField = 2 | this.bitField;
            this.id = partId;
        }
        // Unknown bytes are appended to the existing ones, not replaced.
        this.unknownFields = this.unknownFields.concat(keyPart.unknownFields);
    }

    public final void mergeFrom(KeyVersion keyVersion) {
        // Merging the default KeyVersion is a no-op.
        if (keyVersion == KeyVersion.defaultInstance) {
            return;
        }
        // Fields not marked present in keyVersion leave the builder's values as they were.
        if ((keyVersion.bitField & 1) == 1) {
            int versionValue = keyVersion.version;
            this.bitField |= 1;
            this.version = versionValue;
        }
        if ((keyVersion.bitField & 2) == 2) {
            int versionId = keyVersion.id;
            this.bitField = 2 | this.bitField;
            this.id = versionId;
        }
        // The incoming unknown bytes are appended after those already collected.
        this.unknownFields = this.unknownFields.concat(keyVersion.unknownFields);
    }

    @Override
    public final ProtoMessage build() {
        // The kind decides which type is built, and a result that is not initialized throws j1_2.
        if (this.kind == 0) {
            KeyVersion keyVersion = buildPartialKeyVersion();
            if (keyVersion.isInitialized()) {
                return keyVersion;
            }
            throw new j1_2();
        }
        KeyPart keyPart = buildPartialKeyPart();
        if (keyPart.isInitialized()) {
            return keyPart;
        }
        throw new j1_2();
    }
}
