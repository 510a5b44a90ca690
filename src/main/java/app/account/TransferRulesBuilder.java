package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferRulesBuilder extends GeneratedMessageLite.Builder<TransferRules, TransferRulesBuilder> {
  public TransferRulesBuilder() {
    super(TransferRules.getDefaultInstance());
  }
}
