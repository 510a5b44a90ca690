package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Account2 extends GeneratedMessageLite<Account2, UserInfoBuilder> {
    private static final Account2 DEFAULT_INSTANCE;
    public static final int HAS_ACTIVE_SUBSCRIPTION_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int REVENUE_CAT_USER_ID_FIELD_NUMBER = 6;
    public static final int STORAGE_LIMIT_FIELD_NUMBER = 3;
    public static final int STORAGE_USED_FIELD_NUMBER = 5;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 7;
    public static final int TRANSFER_LIMIT_FIELD_NUMBER = 4;
    private int bitField0_;
    private boolean hasActiveSubscription_;
    private int id_;
    private long storageLimit_;
    private long storageUsed_;
    private Subscription2 subscription_;
    private long transferLimit_;
    private String revenueCatUserId_ = "";

    static {
        Account2 account2 = new Account2();
        DEFAULT_INSTANCE = account2;
        registerDefaultInstance(Account2.class, account2);
    }

    public static Account2 access$0() {
        return DEFAULT_INSTANCE;
    }

    public static UserInfoBuilder access$300() {
        return (UserInfoBuilder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER));
    }

    public static void setRevenueCatUserId(Account2 account2, String str) {
        account2.getClass();
        str.getClass();
        account2.revenueCatUserId_ = str;
    }

    public static void setStorageLimit(Account2 account2, long j) {
        account2.bitField0_ |= 1;
        account2.storageLimit_ = j;
    }

    public static void setSubscription(Account2 account2, Subscription2 subscription2) {
        account2.getClass();
        account2.subscription_ = subscription2;
        account2.bitField0_ |= 4;
    }

    public static void setTransferLimit(Account2 account2, long j) {
        account2.bitField0_ |= 2;
        account2.transferLimit_ = j;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke y_2Var, Object arg0, Object arg1) {
        switch (y_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "id_", "hasActiveSubscription_", "storageLimit_", "transferLimit_", "storageUsed_", "revenueCatUserId_", "subscription_"};
                // proto3 schema: 1 id (int32), 2 hasActiveSubscription (bool), 3 storageLimit, 4 transferLimit (optional int64,
                // hasbits 0 and 1), 5 storageUsed (int64), 6 revenueCatUserId (string), 7 subscription (Subscription2, hasbit 2).
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0007\u0003\u1002\u0000\u0004\u1002\u0001\u0005\u0002\u0006\u0208\u0007\u1009\u0002", objArr);
            case 3:
                return new Account2();
            case 4:
                return new UserInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser x0_2Var = PARSER;
                if (x0_2Var == null) {
                    synchronized (Account2.class) {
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

    public static void setHasActiveSubscription(Account2 account2, boolean z) {
        account2.hasActiveSubscription_ = z;
    }

    public static void setId(Account2 account2, int i) {
        account2.id_ = i;
    }

    public static void setStorageUsed(Account2 account2, long j) {
        account2.storageUsed_ = j;
    }

    public static Account2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getHasActiveSubscription() {
        return this.hasActiveSubscription_;
    }

    public final int getId() {
        return this.id_;
    }

    public final String getRevenueCatUserId() {
        return this.revenueCatUserId_;
    }

    public final long getStorageLimit() {
        return this.storageLimit_;
    }

    public final long getStorageUsed() {
        return this.storageUsed_;
    }

    public final Subscription2 getSubscription() {
        Subscription2 subscription2 = this.subscription_;
        return subscription2 == null ? Subscription2.getDefaultInstance() : subscription2;
    }

    public final long getTransferLimit() {
        return this.transferLimit_;
    }
}
