package app.account;

import com.google.protobuf.w_2;

public final class FileRefBuilder extends w_2 {
    public FileRefBuilder() {
        super(FileRef.getDefaultInstance());
    }
}
