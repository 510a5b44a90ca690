package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferIdListBuilder extends GeneratedMessageLite.Builder<TransferIdList, TransferIdListBuilder> {
  public TransferIdListBuilder() {
    super(TransferIdList.getDefaultInstance());
  }

  /** The message being built, copied first when it is shared, so a setter may change it. */
  public TransferIdList editable() {
    copyOnWrite();
    return instance;
  }
}
