package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class MembershipBuilder extends GeneratedMessageLite.Builder<Membership2, MembershipBuilder> {
  public MembershipBuilder() {
    super(Membership2.getDefaultInstance());
  }

  /** The message being built, copied first when it is shared, so a setter may change it. */
  public Membership2 editable() {
    copyOnWrite();
    return instance;
  }
}
