/*
 * Builds FileRef messages: each setter calls copyOnWrite before changing anything, writes through
 * FileRef's static setter (a null value throws there), and returns this for chaining.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class FileRefBuilder extends GeneratedMessageLite.Builder<FileRef, FileRefBuilder> {
    public FileRefBuilder() {
        super(FileRef.getDefaultInstance());
    }

    public FileRefBuilder setId(String value) {
        copyOnWrite();
        FileRef.setId(instance, value);
        return this;
    }

    public FileRefBuilder setName(String value) {
        copyOnWrite();
        FileRef.setName(instance, value);
        return this;
    }
}
