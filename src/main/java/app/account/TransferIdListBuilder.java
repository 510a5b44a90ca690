package app.account;

import com.google.protobuf.w_2;

public final class TransferIdListBuilder extends w_2 {
  public TransferIdListBuilder() {
    super(TransferIdList.getDefaultInstance());
  }
}
