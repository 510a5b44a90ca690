package app.account;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class TransferRules extends GeneratedMessageLite<TransferRules, TransferRulesBuilder> {
  public static final int DEFAULTEXPIRY_FIELD_NUMBER = 1;

  private static volatile Parser PARSER;

  private static final TransferRules DEFAULT_INSTANCE = new TransferRules();

  private String defaultExpiry_ = "";

  public static void setDefaultExpiry(TransferRules rules, String defaultExpiry) {
    rules.getClass();
    defaultExpiry.getClass();
    rules.defaultExpiry_ = defaultExpiry;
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
        return new TransferRulesBuilder();
      case 3:
        return new TransferRules();
      case 2:
        // proto3 schema: 1 defaultExpiry (string).
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[] { "defaultExpiry_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    Parser parser = PARSER;
    if (parser == null)
      synchronized (TransferRules.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static TransferRules getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    registerDefaultInstance(TransferRules.class, DEFAULT_INSTANCE);
  }

  public final String getDefaultExpiry() {
    return this.defaultExpiry_;
  }
}
