/*
 * Builds LinkTransfer messages starting from the default instance. Every method first calls
 * copyOnWrite, so a shared message is copied before it is changed, then forwards to the matching
 * static setter on LinkTransfer and returns this for chaining; the string setters throw on null.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferMessageBuilder extends GeneratedMessageLite.Builder<LinkTransfer, TransferMessageBuilder> {
    public TransferMessageBuilder() {
        super(LinkTransfer.getDefaultInstance());
    }

    public TransferMessageBuilder setId(String value) {
        copyOnWrite();
        LinkTransfer.setId(instance, value);
        return this;
    }

    public TransferMessageBuilder setSecurityHash(String value) {
        copyOnWrite();
        LinkTransfer.setSecurityHash(instance, value);
        return this;
    }

    public TransferMessageBuilder setTransferUrl(String value) {
        copyOnWrite();
        LinkTransfer.setTransferUrl(instance, value);
        return this;
    }

    public TransferMessageBuilder setTitle(String value) {
        copyOnWrite();
        LinkTransfer.setTitle(instance, value);
        return this;
    }

    /**
     * Takes a primitive, so unlike the string setters there is no null check; any long, negative
     * included, is stored as given.
     */
    public TransferMessageBuilder setSize(long value) {
        copyOnWrite();
        LinkTransfer.setSize(instance, value);
        return this;
    }

    public TransferMessageBuilder setCreation(String value) {
        copyOnWrite();
        LinkTransfer.setCreation(instance, value);
        return this;
    }

    public TransferMessageBuilder setExpiration(String value) {
        copyOnWrite();
        LinkTransfer.setExpiration(instance, value);
        return this;
    }

    public TransferMessageBuilder setFrom(String value) {
        copyOnWrite();
        LinkTransfer.setFrom(instance, value);
        return this;
    }

    /**
     * index must lie between 0 and the current number of files: with two files, 2 appends and 3
     * throws IndexOutOfBoundsException; the file list itself is copied on the first add.
     */
    public TransferMessageBuilder addFiles(int index, FileRef value) {
        copyOnWrite();
        LinkTransfer.addFiles(instance, index, value);
        return this;
    }
}
