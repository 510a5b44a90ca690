package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class FileRefBuilder extends GeneratedMessageLite.Builder<FileRef, FileRefBuilder> {
    public FileRefBuilder() {
        super(FileRef.getDefaultInstance());
    }
}
