package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class UserProfileBuilder extends GeneratedMessageLite.Builder<UserProfile, UserProfileBuilder> {
  public UserProfileBuilder() {
    super(UserProfile.getDefaultInstance());
  }
}
