package app.account;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class LinkTransfer extends z_2 {
    private static final LinkTransfer DEFAULT_INSTANCE;
    public static final int CREATION_FIELD_NUMBER = 6;
    public static final int EXPIRATION_FIELD_NUMBER = 7;
    public static final int FILES_FIELD_NUMBER = 9;
    public static final int FROM_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile x0_2 PARSER = null;
    public static final int SECURITY_HASH_FIELD_NUMBER = 2;
    public static final int SIZE_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int TRANSFER_URL_FIELD_NUMBER = 3;
    private a0_2 files_ = z0_2.D;
    private String id_ = "";
    private String securityHash_ = "";
    private String transferUrl_ = "";
    private String title_ = "";
    private long size_;
    private String creation_ = "";
    private String expiration_ = "";
    private String from_ = "";

    static {
        LinkTransfer linkTransfer = new LinkTransfer();
        DEFAULT_INSTANCE = linkTransfer;
        z_2.o(LinkTransfer.class, linkTransfer);
    }

    public static TransferMessageBuilder access$800() {
        return (TransferMessageBuilder) ((w_2) DEFAULT_INSTANCE.f(y_2.NEW_BUILDER));
    }

    public static LinkTransfer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addFiles(LinkTransfer linkTransfer, int i, FileRef fileRef) {
        linkTransfer.getClass();
        a0_2 a0_2Var = linkTransfer.files_;
        // Copy the list before the first write if it is still immutable
        if (!((com.google.protobuf.c_2) a0_2Var).A) {
            linkTransfer.files_ = z_2.m(a0_2Var);
        }
        linkTransfer.files_.add(i, fileRef);
    }

    public static void setCreation(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.creation_ = str;
    }

    public static void setExpiration(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.expiration_ = str;
    }

    public static void setFrom(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.from_ = str;
    }

    public static void setId(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.id_ = str;
    }

    public static void setSecurityHash(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.securityHash_ = str;
    }

    public static void setTitle(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.title_ = str;
    }

    public static void setTransferUrl(LinkTransfer linkTransfer, String str) {
        linkTransfer.getClass();
        str.getClass();
        linkTransfer.transferUrl_ = str;
    }

    public static void setSize(LinkTransfer linkTransfer, long j) {
        linkTransfer.size_ = j;
    }

    @Override
    public final Object f(y_2 y_2Var) {
        switch (y_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "securityHash_", "transferUrl_", "title_", "size_", "creation_", "expiration_", "from_", "files_", FileRef.class};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LinkTransfer();
            case 4:
                return new TransferMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                x0_2 x0_2Var = PARSER;
                if (x0_2Var == null) {
                    synchronized (LinkTransfer.class) {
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

    public final String getCreation() {
        return this.creation_;
    }

    public final String getExpiration() {
        return this.expiration_;
    }

    public final a0_2 getFiles() {
        return this.files_;
    }

    public final String getFrom() {
        return this.from_;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getSecurityHash() {
        return this.securityHash_;
    }

    public final long getSize() {
        return this.size_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getTransferUrl() {
        return this.transferUrl_;
    }
}
