package app.account;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.c_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

import java.io.InputStream;

public final class LinkTransferList extends z_2 {
  public static final int WELVETO_FIELD_NUMBER = 1;

  private static volatile x0_2 PARSER;

  private static final LinkTransferList DEFAULT_INSTANCE = new LinkTransferList();

  private a0_2 welveTo_ = z0_2.D;

  public static void addWelveTo(LinkTransferList list, LinkTransfer transfer) {
    list.getClass();
    a0_2 transfers = list.welveTo_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!((c_2)transfers).A)
      list.welveTo_ = z_2.m(transfers);
    list.welveTo_.add(transfer);
  }

  public static void removeLinkTransfer(LinkTransferList list, int index) {
    a0_2 transfers = list.welveTo_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!((c_2)transfers).A)
      list.welveTo_ = z_2.m(transfers);
    list.welveTo_.remove(index);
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
        return new LinkTransferListBuilder();
      case 3:
        return new LinkTransferList();
      case 2:
        return new a1_2(DEFAULT_INSTANCE, "", new Object[] { "welveTo_", LinkTransfer.class });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    x0_2 parser = PARSER;
    if (parser == null)
      synchronized (LinkTransferList.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new x_2();
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static LinkTransferList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LinkTransferList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static LinkTransferList parseFrom(InputStream stream) {
    return (LinkTransferList)z_2.n(DEFAULT_INSTANCE, stream);
  }

  static {
    z_2.o(LinkTransferList.class, DEFAULT_INSTANCE);
  }

  public final a0_2 getWelveToList() {
    return this.welveTo_;
  }
}
