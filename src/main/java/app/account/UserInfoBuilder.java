package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class UserInfoBuilder extends GeneratedMessageLite.Builder<Account2, UserInfoBuilder> {
    public UserInfoBuilder() {
        super(Account2.access$0());
    }

  /** The message being built, copied first when it is shared, so a setter may change it. */
  public Account2 editable() {
    copyOnWrite();
    return instance;
  }
}
