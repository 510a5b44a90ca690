package app.account;

import com.google.protobuf.w_2;

public final class UserProfileBuilder extends w_2 {
  public UserProfileBuilder() {
    super(UserProfile.getDefaultInstance());
  }
}
