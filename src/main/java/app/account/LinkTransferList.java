package app.account;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class LinkTransferList extends GeneratedMessageLite<LinkTransferList, LinkTransferListBuilder> {
  public static final int WELVETO_FIELD_NUMBER = 1;

  private static volatile Parser PARSER;

  private static final LinkTransferList DEFAULT_INSTANCE = new LinkTransferList();

  private Internal.ProtobufList<LinkTransfer> welveTo_ = emptyProtobufList();

  public static void addWelveTo(LinkTransferList list, LinkTransfer transfer) {
    list.getClass();
    Internal.ProtobufList<LinkTransfer> transfers = list.welveTo_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!transfers.isModifiable())
      list.welveTo_ = mutableCopy(transfers);
    list.welveTo_.add(transfer);
  }

  public static void removeLinkTransfer(LinkTransferList list, int index) {
    Internal.ProtobufList<LinkTransfer> transfers = list.welveTo_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!transfers.isModifiable())
      list.welveTo_ = mutableCopy(transfers);
    list.welveTo_.remove(index);
  }

  public static void clearWelveTo(LinkTransferList list) {
    list.welveTo_ = emptyProtobufList();
  }

  public static void addAllWelveTo(LinkTransferList list, Iterable<? extends LinkTransfer> transfers) {
    Internal.ProtobufList<LinkTransfer> current = list.welveTo_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!current.isModifiable())
      list.welveTo_ = mutableCopy(current);
    addAll(transfers, list.welveTo_);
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
        return new LinkTransferListBuilder();
      case 3:
        return new LinkTransferList();
      case 2:
        // proto3 schema: 1 welveTo (repeated LinkTransfer).
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] { "welveTo_", LinkTransfer.class });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    Parser parser = PARSER;
    if (parser == null)
      synchronized (LinkTransferList.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static LinkTransferList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LinkTransferList parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return (LinkTransferList)parseFrom(DEFAULT_INSTANCE, stream);
  }

  static {
    registerDefaultInstance(LinkTransferList.class, DEFAULT_INSTANCE);
  }

  public final Internal.ProtobufList<LinkTransfer> getWelveToList() {
    return this.welveTo_;
  }
}
