package app.account;

import com.google.protobuf.w_2;

public final class LinkTransferListBuilder extends w_2 {
    public LinkTransferListBuilder() {
        super(LinkTransferList.getDefaultInstance());
    }
}
