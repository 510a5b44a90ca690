/*
 * Protocol buffer message with an optional int32 version (field 1, presence bit 1) and an optional
 * int32 id (field 2, presence bit 2). It is parsed from a ProtoInput, with unrecognised fields
 * kept as raw bytes, and serialized through writeTo, which appends those bytes after the known
 * fields. The size and the initialized flag are memoized, and -1 marks a value not yet computed. A
 * kind-0 MessageBuilder is used to build, copy and merge instances.
 */
package keyset;

import java.io.IOException;
import parsers.MessageParser;
import protolite.MessageBase;
import protolite.MessageBuilderBase;
import protolite.ProtoBytes;
import protolite.ProtoBytesOutput;
import protolite.ProtoInput;
import protolite.ProtoOutput;
import protolite.ProtoParseException;

public final class KeyVersion extends MessageBase {
    public static final MessageParser PARSER = new MessageParser(24);
    /**
     * Default instance with no presence bits set; builders compare against it by identity to
     * detect an unset value.
     */
    public static final KeyVersion defaultInstance = new KeyVersion();
    public int bitField;
    public int id;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public ProtoBytes unknownFields;
    public int version;

    static {
        defaultInstance.version = 0;
        defaultInstance.id = 0;
    }

    public KeyVersion(MessageBuilderBase builder) {
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // The builder supplies only unknownFields; MessageBuilder.buildPartialKeyVersion assigns
        // version, id and bitField after construction.
        this.unknownFields = builder.unknownFields;
    }

    public KeyVersion() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ProtoBytes.EMPTY;
    }

    @Override
    public final com.google.protobuf.a_2 newBuilderForType() {
        // Kind 0 makes the builder target KeyVersion.
        return new MessageBuilder(0);
    }

    @Override
    public final com.google.protobuf.a_2 toBuilder() {
        // The copy starts empty and then takes only the fields set here, plus the unknown bytes.
        MessageBuilder builder = new MessageBuilder(0);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        // Only set fields add bytes. For example, version 5 costs 2 bytes and id -1 costs 11 (tag
        // plus a ten-byte varint for a negative int32), so the total is 13 plus the unknown bytes.
        int fieldsSize = (this.bitField & 1) == 1 ? 0 + ProtoOutput.computeInt32Size(1, this.version) : 0;
        if ((this.bitField & 2) == 2) {
            fieldsSize += ProtoOutput.computeInt32Size(2, this.id);
        }
        int size = this.unknownFields.size() + fieldsSize;
        // The cache is not cleared if version or id change afterwards.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(ProtoOutput output) {
        // Computed only to fill the cache; the value itself is ignored.
        getSerializedSize();
        // Field 1 is written before field 2, and the unknown bytes come last.
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.version);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.id);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // With no required fields, an unset memo resolves to true; only a memo already at 0 gives
        // false.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public KeyVersion(ProtoInput input) throws ProtoParseException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        boolean done = false;
        this.version = 0;
        this.id = 0;
        ProtoBytesOutput bytesOutput = new ProtoBytesOutput();
        // Unrecognised fields are copied through this stream into bytesOutput.
        ProtoOutput unknownFieldsOutput = ProtoOutput.newInstance(bytesOutput, 1);
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A zero tag means the input is exhausted.
                    if (tag != 0) {
                        // Tag 8 encodes field 1 as a varint and tag 16 encodes field 2 the same
                        // way.
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.version = input.readInt32();
                            continue;
                        }
                        if (tag == 16) {
                            this.bitField |= 2;
                            this.id = input.readInt32();
                            continue;
                        }
                        // Unknown fields are copied into unknownFields
                        if (input.skipField(tag, unknownFieldsOutput)) {
                            continue;
                        }
                    }
                    // The loop ends on tag 0 or when skipField returns false.
                    done = true;
                } catch (ProtoParseException e) {
                    // The exception carries this partly parsed message so that a builder can merge
                    // the fields already read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // An IOException is turned into a ProtoParseException that carries this
                    // message.
                    ProtoParseException parseException = new ProtoParseException(e.getMessage());
                    parseException.unfinishedMessage = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                try {
                    // On any failure the unknown bytes gathered so far are still saved before the
                    // rethrow; a flush error is swallowed.
                    unknownFieldsOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = bytesOutput.toBytes();
                }
                throw th;
            }
        }
        try {
            unknownFieldsOutput.flush();
        } catch (IOException ignored) {
        } finally {
            // The collected unknown bytes replace the empty initial value.
            this.unknownFields = bytesOutput.toBytes();
        }
    }
}
