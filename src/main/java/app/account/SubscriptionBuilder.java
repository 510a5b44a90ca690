package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class SubscriptionBuilder extends GeneratedMessageLite.Builder<Subscription2, SubscriptionBuilder> {
  public SubscriptionBuilder() {
    super(Subscription2.getDefaultInstance());
  }
}
