/*
 * Protocol buffer message with two optional int32 fields, version (field 1) and id (field 2),
 * whose presence is tracked by bits 1 and 2 of bitField. The ProtoInput constructor parses bytes
 * and keeps any unknown fields, and writeTo writes those back after the known fields. The
 * serialized size and the initialized check are cached in memo fields, where -1 means not yet
 * computed. A kind-1 MessageBuilder creates new instances: the builder constructor takes only the
 * unknown fields, and the builder then fills version, id and bitField.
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

public final class KeyPart extends MessageBase {
    public static final MessageParser PARSER = new MessageParser(25);
    /**
     * Shared empty instance; its bitField is 0, so neither field is ever written for it.
     */
    public static final KeyPart defaultInstance = new KeyPart();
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

    public KeyPart(MessageBuilderBase builder) {
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown fields come from the builder; MessageBuilder.buildPartialKeyPart sets
        // version, id and bitField afterwards.
        this.unknownFields = builder.unknownFields;
    }

    public KeyPart() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ProtoBytes.EMPTY;
    }

    public static MessageBuilder newBuilder(KeyPart keyPart) {
        // Kind 1 makes the builder produce a KeyPart; merging copies only the fields whose bits
        // are set in keyPart.
        MessageBuilder builder = new MessageBuilder(1);
        builder.mergeFrom(keyPart);
        return builder;
    }

    @Override
    public final com.google.protobuf.a_2 newBuilderForType() {
        return new MessageBuilder(1);
    }

    @Override
    public final com.google.protobuf.a_2 toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final int getSerializedSize() {
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        // A field counts only when its bit is set. For example, version 1 needs 2 bytes (tag plus
        // a one-byte varint) and id 300 needs 3 bytes (tag plus a two-byte varint), giving 5 plus
        // the unknown bytes.
        int fieldsSize = (this.bitField & 1) == 1 ? ProtoOutput.computeInt32Size(1, this.version) + 0 : 0;
        if ((this.bitField & 2) == 2) {
            fieldsSize += ProtoOutput.computeInt32Size(2, this.id);
        }
        int size = this.unknownFields.size() + fieldsSize;
        // Once cached, the size does not reflect later changes to the public fields.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(ProtoOutput output) {
        // Called only to fill the size cache; its return value is discarded.
        getSerializedSize();
        // Fields go out in field-number order, followed by the raw unknown bytes.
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
        // There are no required fields, so an unset memo becomes true; false is returned only if
        // the memo was already 0.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public KeyPart(ProtoInput input) throws ProtoParseException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        boolean done = false;
        this.version = 0;
        this.id = 0;
        ProtoBytesOutput bytesOutput = new ProtoBytesOutput();
        // Unknown fields met during parsing are written into bytesOutput through this stream.
        ProtoOutput unknownFieldsOutput = ProtoOutput.newInstance(bytesOutput, 1);
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A tag of 0 marks the end of input and ends the loop.
                    if (tag != 0) {
                        // Tag 8 is field 1 with the varint wire type ((1 << 3) | 0); tag 16 is
                        // field 2 encoded the same way.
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
                    // Reached on tag 0 or when skipField returns false.
                    done = true;
                } catch (ProtoParseException e) {
                    // The partly filled message travels on the exception, so a builder can merge
                    // what was already read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // I/O failures are rethrown as ProtoParseException that also carries this
                    // message.
                    ProtoParseException parseException = new ProtoParseException(e.getMessage());
                    parseException.unfinishedMessage = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                try {
                    // Even on failure, the unknown bytes read so far are flushed and stored before
                    // the rethrow; an error from the flush is ignored.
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
            // unknownFields is replaced with everything collected during the parse.
            this.unknownFields = bytesOutput.toBytes();
        }
    }
}
