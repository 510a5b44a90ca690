package app.account;

import com.google.protobuf.w_2;

public final class TransferMessageBuilder extends w_2 {
    public TransferMessageBuilder() {
        super(LinkTransfer.getDefaultInstance());
    }
}
