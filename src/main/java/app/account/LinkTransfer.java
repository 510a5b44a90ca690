package app.account;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LinkTransfer extends GeneratedMessageLite<LinkTransfer, TransferMessageBuilder> {
    private static final LinkTransfer DEFAULT_INSTANCE;
    public static final int CREATION_FIELD_NUMBER = 6;
    public static final int EXPIRATION_FIELD_NUMBER = 7;
    public static final int FILES_FIELD_NUMBER = 9;
    public static final int FROM_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int SECURITY_HASH_FIELD_NUMBER = 2;
    public static final int SIZE_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int TRANSFER_URL_FIELD_NUMBER = 3;
    private Internal.ProtobufList<FileRef> files_ = emptyProtobufList();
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
        registerDefaultInstance(LinkTransfer.class, linkTransfer);
    }

    public static TransferMessageBuilder newBuilder() {
        return (TransferMessageBuilder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER));
    }

    public static LinkTransfer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addFiles(LinkTransfer linkTransfer, int i, FileRef fileRef) {
        linkTransfer.getClass();
        Internal.ProtobufList<FileRef> a0_2Var = linkTransfer.files_;
        // Copy the list before the first write if it is still immutable
        if (!a0_2Var.isModifiable()) {
            linkTransfer.files_ = mutableCopy(a0_2Var);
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
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke y_2Var, Object arg0, Object arg1) {
        switch (y_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"id_", "securityHash_", "transferUrl_", "title_", "size_", "creation_", "expiration_", "from_", "files_", FileRef.class};
                // proto3 schema: 1 id, 2 securityHash, 3 transferUrl, 4 title (strings), 5 size (int64),
                // 6 creation, 7 expiration, 8 from (strings), 9 files (repeated FileRef).
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u001b", objArr);
            case 3:
                return new LinkTransfer();
            case 4:
                return new TransferMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser x0_2Var = PARSER;
                if (x0_2Var == null) {
                    synchronized (LinkTransfer.class) {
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

    public final String getCreation() {
        return this.creation_;
    }

    public final String getExpiration() {
        return this.expiration_;
    }

    public final Internal.ProtobufList<FileRef> getFiles() {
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
