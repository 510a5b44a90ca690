package app.account;

import com.google.protobuf.w_2;

public final class TokenMessageBuilder extends w_2 {
    public TokenMessageBuilder() {
        super(TokenMessage.getDefaultInstance());
    }
}
