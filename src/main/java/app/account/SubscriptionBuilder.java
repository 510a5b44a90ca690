package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class SubscriptionBuilder extends GeneratedMessageLite.Builder<Subscription2, SubscriptionBuilder> {
  public SubscriptionBuilder() {
    super(Subscription2.getDefaultInstance());
  }

  /** The message being built, copied first when it is shared, so a setter may change it. */
  public Subscription2 editable() {
    copyOnWrite();
    return instance;
  }
}
