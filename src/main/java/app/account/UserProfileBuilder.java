package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class UserProfileBuilder extends GeneratedMessageLite.Builder<UserProfile, UserProfileBuilder> {
  public UserProfileBuilder() {
    super(UserProfile.getDefaultInstance());
  }

  /** The message being built, copied first when it is shared, so a setter may change it. */
  public UserProfile editable() {
    copyOnWrite();
    return instance;
  }
}
