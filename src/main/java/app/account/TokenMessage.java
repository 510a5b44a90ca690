package app.account;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class TokenMessage extends GeneratedMessageLite<TokenMessage, TokenMessageBuilder> {
    private static final TokenMessage DEFAULT_INSTANCE;
    public static final int ISSENT_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private boolean isSent_;
    private String token_ = "";

    static {
        TokenMessage tokenMessage = new TokenMessage();
        DEFAULT_INSTANCE = tokenMessage;
        registerDefaultInstance(TokenMessage.class, tokenMessage);
    }

    public static void setToken(TokenMessage tokenMessage, String str) {
        tokenMessage.getClass();
        str.getClass();
        tokenMessage.token_ = str;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke y_2Var, Object arg0, Object arg1) {
        switch (y_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"token_", "isSent_"};
                // proto3 schema: 1 token (string), 2 isSent (bool).
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007", objArr);
            case 3:
                return new TokenMessage();
            case 4:
                return new TokenMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser x0_2Var = PARSER;
                if (x0_2Var == null) {
                    synchronized (TokenMessage.class) {
                        x0_2Var = PARSER;
                        if (x0_2Var == null) {
                            x0_2Var = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = x0_2Var;
                        }
                    }
                }
                return x0_2Var;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setIsSent(TokenMessage tokenMessage, boolean z) {
        tokenMessage.isSent_ = z;
    }

    public static TokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (TokenMessage) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public final boolean getIsSent() {
        return this.isSent_;
    }

    public final String getToken() {
        return this.token_;
    }
}
