package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferRulesBuilder extends GeneratedMessageLite.Builder<TransferRules, TransferRulesBuilder> {
  public TransferRulesBuilder() {
    super(TransferRules.getDefaultInstance());
  }

  /** The message being built, copied first when it is shared, so a setter may change it. */
  public TransferRules editable() {
    copyOnWrite();
    return instance;
  }
}
