/*
 * Builder for Keyset, which holds one KeyVersion (primary) and four KeyPart sub-messages (partA to
 * partD), with presence bits 1, 2, 4, 8 and 16. Data comes in either by merging a Keyset or by
 * parsing bytes through Keyset.PARSER. A sub-message present on both sides is merged field by
 * field through MessageBuilder rather than replaced. buildPartial turns the gathered state into a
 * Keyset, and build also requires that result to report itself initialized.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.j1_2;
import protolite.MessageBase;
import protolite.MessageBuilderBase;
import protolite.ProtoExtensions;
import protolite.ProtoInput;
import protolite.ProtoMessage;
import protolite.ProtoParseException;

public final class KeysetBuilder extends MessageBuilderBase {
    public int bitField;
    /**
     * Unset fields point at the shared default instances, so merges can recognise them by
     * identity.
     */
    public KeyVersion primary = KeyVersion.defaultInstance;
    public KeyPart partA = KeyPart.defaultInstance;
    public KeyPart partB = KeyPart.defaultInstance;
    public KeyPart partC = KeyPart.defaultInstance;
    public KeyPart partD = KeyPart.defaultInstance;

    @Override
    public final ProtoMessage build() {
        Keyset buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        // Thrown when the partial keyset does not report itself initialized.
        throw new j1_2();
    }

    @Override
    public final com.google.protobuf.a_2 mergeFrom(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException {
        Keyset unfinishedKeyset = null;
        Keyset parsedKeyset;
        try {
            try {
                // Parsing yields a partial Keyset, which is then merged into this builder.
                parsedKeyset = (Keyset) Keyset.PARSER.parsePartialFrom(input, extensions);
            } catch (ProtoParseException e) {
                // Only a ProtoParseException carries a partial message; any other throwable leaves
                // unfinishedKeyset null, so nothing is merged.
                unfinishedKeyset = (Keyset) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Keep what was read before the failure
            if (unfinishedKeyset != null) {
                mergeFrom(unfinishedKeyset);
            }
            throw th;
        }
        mergeFrom(parsedKeyset);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFrom(MessageBase message) {
        // Any other MessageBase type fails the cast with a ClassCastException.
        mergeFrom((Keyset) message);
        return this;
    }

    @Override
    public final Object clone() {
        KeysetBuilder builder = new KeysetBuilder();
        // The copy shares the sub-message objects, because they are assigned by reference.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    /**
     * Each field reference is copied whether or not it is set; only the presence bits decide what
     * counts as set.
     */
    public final Keyset buildPartial() {
        Keyset keyset = new Keyset(this);
        int builderBits = this.bitField;
        int messageBits = 1;
        // messageBits ends up equal to the low five builder bits. For example, builderBits 5
        // (binary 101) gives 5, which marks primary and partB as present.
        if ((builderBits & 1) != 1) {
            messageBits = 0;
        }
        keyset.primary = this.primary;
        if ((builderBits & 2) == 2) {
            messageBits |= 2;
        }
        keyset.partA = this.partA;
        if ((builderBits & 4) == 4) {
            messageBits |= 4;
        }
        keyset.partB = this.partB;
        if ((builderBits & 8) == 8) {
            messageBits |= 8;
        }
        keyset.partC = this.partC;
        if ((builderBits & 16) == 16) {
            messageBits |= 16;
        }
        keyset.partD = this.partD;
        keyset.bitField = messageBits;
        return keyset;
    }

    public final void mergeFrom(Keyset keyset) {
        // Merging the default instance does nothing; the check is by identity.
        if (keyset == Keyset.defaultInstance) {
            return;
        }
        if ((keyset.bitField & 1) == 1) {
            KeyVersion keyVersion = keyset.primary;
            // When primary is already set and is not the default, the two are merged, so fields
            // set in the incoming value win and the others are kept. For example, version 1 with
            // id 2, merged with a value setting only id 7, gives version 1 with id 7.
            if ((this.bitField & 1) == 1 && this.primary != KeyVersion.defaultInstance) {
                MessageBuilder versionBuilder = new MessageBuilder(0);
                versionBuilder.mergeFrom(this.primary);
                versionBuilder.mergeFrom(keyVersion);
                this.primary = versionBuilder.buildPartialKeyVersion();
            } else {
                // Otherwise the incoming object is taken over by reference.
                this.primary = keyVersion;
            }
            this.bitField |= 1;
        }
        if ((keyset.bitField & 2) == 2) {
            KeyPart keyPart = keyset.partA;
            // Each KeyPart follows the same rule, using a kind-1 builder seeded from the current
            // part.
            if ((this.bitField & 2) == 2 && this.partA != KeyPart.defaultInstance) {
                MessageBuilder partBuilder = KeyPart.newBuilder(this.partA);
                partBuilder.mergeFrom(keyPart);
                this.partA = partBuilder.buildPartialKeyPart();
            } else {
                this.partA = keyPart;
            }
            this.bitField |= 2;
        }
        if ((keyset.bitField & 4) == 4) {
            KeyPart keyPart2 = keyset.partB;
            if ((this.bitField & 4) == 4 && this.partB != KeyPart.defaultInstance) {
                MessageBuilder partBuilder2 = KeyPart.newBuilder(this.partB);
                partBuilder2.mergeFrom(keyPart2);
                this.partB = partBuilder2.buildPartialKeyPart();
            } else {
                this.partB = keyPart2;
            }
            this.bitField |= 4;
        }
        if ((keyset.bitField & 8) == 8) {
            KeyPart keyPart3 = keyset.partC;
            if ((this.bitField & 8) == 8 && this.partC != KeyPart.defaultInstance) {
                MessageBuilder partBuilder3 = KeyPart.newBuilder(this.partC);
                partBuilder3.mergeFrom(keyPart3);
                this.partC = partBuilder3.buildPartialKeyPart();
            } else {
                this.partC = keyPart3;
            }
            this.bitField |= 8;
        }
        if ((keyset.bitField & 16) == 16) {
            KeyPart keyPart4 = keyset.partD;
            if ((this.bitField & 16) == 16 && this.partD != KeyPart.defaultInstance) {
                MessageBuilder partBuilder4 = KeyPart.newBuilder(this.partD);
                partBuilder4.mergeFrom(keyPart4);
                this.partD = partBuilder4.buildPartialKeyPart();
            } else {
                this.partD = keyPart4;
            }
            this.bitField |= 16;
        }
        // Unknown bytes accumulate, with the incoming ones appended after those already held.
        this.unknownFields = this.unknownFields.concat(keyset.unknownFields);
    }
}
