package app.account;

import com.google.protobuf.a1_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z_2;

public final class TransferRules extends z_2 {
  public static final int DEFAULTEXPIRY_FIELD_NUMBER = 1;

  private static volatile x0_2 PARSER;

  private static final TransferRules DEFAULT_INSTANCE = new TransferRules();

  private String defaultExpiry_ = "";

  public static void setDefaultExpiry(TransferRules rules, String defaultExpiry) {
    rules.getClass();
    defaultExpiry.getClass();
    rules.defaultExpiry_ = defaultExpiry;
  }

  @Override
  public final Object f(y_2 method) {
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 6:
        break;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new TransferRulesBuilder();
      case 3:
        return new TransferRules();
      case 2:
        return new a1_2(DEFAULT_INSTANCE, "", new Object[] { "defaultExpiry_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    x0_2 parser = PARSER;
    if (parser == null)
      synchronized (TransferRules.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new x_2();
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static TransferRules getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TransferRules getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  static {
    z_2.o(TransferRules.class, DEFAULT_INSTANCE);
  }

  public final String getDefaultExpiry() {
    return this.defaultExpiry_;
  }
}
