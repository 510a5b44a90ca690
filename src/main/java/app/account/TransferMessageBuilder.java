package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferMessageBuilder extends GeneratedMessageLite.Builder<LinkTransfer, TransferMessageBuilder> {
    public TransferMessageBuilder() {
        super(LinkTransfer.getDefaultInstance());
    }
}
