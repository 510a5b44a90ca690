package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class MembershipBuilder extends GeneratedMessageLite.Builder<Membership2, MembershipBuilder> {
  public MembershipBuilder() {
    super(Membership2.getDefaultInstance());
  }
}
