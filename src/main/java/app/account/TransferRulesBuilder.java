package app.account;

import com.google.protobuf.w_2;

public final class TransferRulesBuilder extends w_2 {
  public TransferRulesBuilder() {
    super(TransferRules.getDefaultInstance());
  }
}
