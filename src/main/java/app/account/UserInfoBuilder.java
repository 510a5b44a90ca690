package app.account;

import com.google.protobuf.w_2;

public final class UserInfoBuilder extends w_2 {
    public UserInfoBuilder() {
        super(Account2.access$0());
    }
}
