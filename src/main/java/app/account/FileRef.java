package app.account;

import com.google.protobuf.a1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z_2;

public final class FileRef extends z_2 {
    private static final FileRef DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile x0_2 PARSER;
    private String id_ = "";
    private String name_ = "";

    static {
        FileRef fileRef = new FileRef();
        DEFAULT_INSTANCE = fileRef;
        z_2.o(FileRef.class, fileRef);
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
        return (FileRefBuilder) ((w_2) DEFAULT_INSTANCE.f(y_2.NEW_BUILDER));
    }

    @Override
    public final Object f(y_2 y_2Var) {
        switch (y_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "name_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FileRef();
            case 4:
                return new FileRefBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                x0_2 x0_2Var = PARSER;
                if (x0_2Var == null) {
                    synchronized (FileRef.class) {
                        x0_2Var = PARSER;
                        if (x0_2Var == null) {
                            x0_2Var = new x_2();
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
