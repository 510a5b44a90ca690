package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferIdListBuilder extends GeneratedMessageLite.Builder<TransferIdList, TransferIdListBuilder> {
  public TransferIdListBuilder() {
    super(TransferIdList.getDefaultInstance());
  }
}
