package app.account;

import com.google.protobuf.w_2;

public final class SubscriptionBuilder extends w_2 {
  public SubscriptionBuilder() {
    super(Subscription2.getDefaultInstance());
  }
}
