package app.account;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class Subscription2 extends GeneratedMessageLite<Subscription2, SubscriptionBuilder> {
  public static final int ID_FIELD_NUMBER = 1;

  public static final int ENDS_AT_FIELD_NUMBER = 2;

  public static final int INTERVAL_FIELD_NUMBER = 3;

  public static final int PAYMENT_METHOD_FIELD_NUMBER = 4;

  public static final int STATUS_FIELD_NUMBER = 5;

  private static volatile Parser PARSER;

  private static final Subscription2 DEFAULT_INSTANCE = new Subscription2();

  private int id_;

  private String endsAt_ = "";

  private String interval_ = "";

  public static SubscriptionBuilder newBuilder() {
    return (SubscriptionBuilder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
  }

  public static void setEndsAt(Subscription2 subscription, String endsAt) {
    subscription.getClass();
    subscription.bitField0_ |= 1;
    subscription.endsAt_ = endsAt;
  }

  public static void setInterval(Subscription2 subscription, String interval) {
    subscription.getClass();
    subscription.bitField0_ |= 2;
    subscription.interval_ = interval;
  }

  public static void setPaymentMethod(Subscription2 subscription, String paymentMethod) {
    subscription.getClass();
    subscription.bitField0_ |= 4;
    subscription.paymentMethod_ = paymentMethod;
  }

  public static void setStatus(Subscription2 subscription, String status) {
    subscription.getClass();
    subscription.bitField0_ |= 8;
    subscription.status_ = status;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 6:
        break;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new SubscriptionBuilder();
      case 3:
        return new Subscription2();
      case 2:
        // proto3 schema: 1 id (int32), 2 endsAt, 3 interval, 4 paymentMethod, 5 status (optional strings, hasbits 0..3).
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u1208\u0000\u0003\u1208\u0001\u0004\u1208\u0002\u0005\u1208\u0003", new Object[] { "bitField0_", "id_", "endsAt_", "interval_", "paymentMethod_", "status_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    Parser parser = PARSER;
    if (parser == null)
      synchronized (Subscription2.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static void setId(Subscription2 subscription, int id) {
    subscription.id_ = id;
  }

  public static Subscription2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getInterval() {
    return this.interval_;
  }

  public final String getPaymentMethod() {
    return this.paymentMethod_;
  }

  public final String getStatus() {
    return this.status_;
  }

  public final String getEndsAt() {
    return this.endsAt_;
  }

  public final int getId() {
    return this.id_;
  }

  private int bitField0_;

  private String paymentMethod_ = "";

  private String status_ = "";

  static {
    registerDefaultInstance(Subscription2.class, DEFAULT_INSTANCE);
  }
}
