package app.account;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class TransferIdList extends GeneratedMessageLite<TransferIdList, TransferIdListBuilder> {
  private static volatile Parser PARSER;

  public static final int TRANSFER_IDS_FIELD_NUMBER = 1;

  private static final TransferIdList DEFAULT_INSTANCE = new TransferIdList();

  private Internal.ProtobufList<String> transferIds_ = emptyProtobufList();

  public static void addTransferIds(TransferIdList list, String transferId) {
    list.getClass();
    transferId.getClass();
    Internal.ProtobufList<String> ids = list.transferIds_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!ids.isModifiable())
      list.transferIds_ = mutableCopy(ids);
    list.transferIds_.add(transferId);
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
        return new TransferIdListBuilder();
      case 3:
        return new TransferIdList();
      case 2:
        // Schema of the one field: proto3, repeated string transfer_ids = 1 (UTF-8 checked).
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[] { "transferIds_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    Parser parser = PARSER;
    if (parser == null)
      synchronized (TransferIdList.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static TransferIdList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TransferIdList parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return (TransferIdList)parseFrom(DEFAULT_INSTANCE, stream);
  }

  static {
    registerDefaultInstance(TransferIdList.class, DEFAULT_INSTANCE);
  }

  public final Internal.ProtobufList<String> getTransferIdsList() {
    return this.transferIds_;
  }
}
