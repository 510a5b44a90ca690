package app.account;

import com.google.protobuf.w_2;

public final class MembershipBuilder extends w_2 {
  public MembershipBuilder() {
    super(Membership2.getDefaultInstance());
  }
}
