package app.account;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class Membership2 extends GeneratedMessageLite<Membership2, MembershipBuilder> {
  public static final int ID_FIELD_NUMBER = 1;

  public static final int ROLE_FIELD_NUMBER = 2;

  public static final int IS_STORAGE_FULL_FIELD_NUMBER = 3;

  public static final int ACCOUNT_FIELD_NUMBER = 4;

  public static final int SUBDOMAIN_NAME_FIELD_NUMBER = 5;

  private static volatile Parser PARSER;

  private static final Membership2 DEFAULT_INSTANCE = new Membership2();

  private Account2 account_;

  private int id_;

  private boolean isStorageFull_;

  private String role_ = "";

  public static MembershipBuilder newBuilder() {
    return (MembershipBuilder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
  }

  public static void setAccount(Membership2 membership, Account2 account) {
    membership.getClass();
    membership.account_ = account;
  }

  public static void setRole(Membership2 membership, String role) {
    membership.getClass();
    role.getClass();
    membership.role_ = role;
  }

  public static void setSubdomainName(Membership2 membership, String subdomainName) {
    membership.getClass();
    subdomainName.getClass();
    membership.subdomainName_ = subdomainName;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 6:
        break;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new MembershipBuilder();
      case 3:
        return new Membership2();
      case 2:
        // proto3 schema: 1 id (int32), 2 role (string), 3 isStorageFull (bool), 4 account (Account2), 5 subdomainName (string).
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0007\u0004\u0009\u0005\u0208", new Object[] { "id_", "role_", "isStorageFull_", "account_", "subdomainName_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    Parser parser = PARSER;
    if (parser == null)
      synchronized (Membership2.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static void setId(int id, Membership2 membership) {
    membership.id_ = id;
  }

  public static void setIsStorageFull(Membership2 membership, boolean isStorageFull) {
    membership.isStorageFull_ = isStorageFull;
  }

  public static Membership2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getRole() {
    return this.role_;
  }

  public final String getSubdomainName() {
    return this.subdomainName_;
  }

  public final Account2 getAccount() {
    Account2 account2 = this.account_;
    return (account2 == null) ? Account2.getDefaultInstance() : account2;
  }

  public final int getId() {
    return this.id_;
  }

  static {
    registerDefaultInstance(Membership2.class, DEFAULT_INSTANCE);
  }

  public final boolean getIsStorageFull() {
    return this.isStorageFull_;
  }

  private String subdomainName_ = "";
}
