package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class FileRef extends GeneratedMessageLite<FileRef, FileRefBuilder> {
    private static final FileRef DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private String id_ = "";
    private String name_ = "";

    static {
        FileRef fileRef = new FileRef();
        DEFAULT_INSTANCE = fileRef;
        registerDefaultInstance(FileRef.class, fileRef);
    }

    public static void setId(FileRef fileRef, String str) {
        fileRef.getClass();
        str.getClass();
        fileRef.id_ = str;
    }

    public static void setName(FileRef fileRef, String str) {
        fileRef.getClass();
        str.getClass();
        fileRef.name_ = str;
    }

    public static FileRefBuilder newBuilder() {
        return (FileRefBuilder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER));
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke y_2Var, Object arg0, Object arg1) {
        switch (y_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"id_", "name_"};
                // proto3 schema: 1 id, 2 name (strings).
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objArr);
            case 3:
                return new FileRef();
            case 4:
                return new FileRefBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser x0_2Var = PARSER;
                if (x0_2Var == null) {
                    synchronized (FileRef.class) {
                        x0_2Var = PARSER;
                        if (x0_2Var == null) {
                            x0_2Var = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = x0_2Var;
                        }
                    }
                }
                return x0_2Var;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static FileRef getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getName() {
        return this.name_;
    }
}
