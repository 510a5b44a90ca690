package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class UserInfoBuilder extends GeneratedMessageLite.Builder<Account2, UserInfoBuilder> {
    public UserInfoBuilder() {
        super(Account2.access$0());
    }
}
