/*
 * Builder for TokenMessage that starts from its default instance and declares no setters of its
 * own.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TokenMessageBuilder extends GeneratedMessageLite.Builder<TokenMessage, TokenMessageBuilder> {
    public TokenMessageBuilder() {
        super(TokenMessage.getDefaultInstance());
    }
}
