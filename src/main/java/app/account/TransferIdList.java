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

public final class TransferIdList extends z_2 {
  private static volatile x0_2 PARSER;

  public static final int TRANSFER_IDS_FIELD_NUMBER = 1;

  private static final TransferIdList DEFAULT_INSTANCE = new TransferIdList();

  private a0_2 transferIds_ = z0_2.D;

  public static void addTransferIds(TransferIdList list, String transferId) {
    list.getClass();
    transferId.getClass();
    a0_2 ids = list.transferIds_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!((c_2)ids).A)
      list.transferIds_ = z_2.m(ids);
    list.transferIds_.add(transferId);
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
        return new TransferIdListBuilder();
      case 3:
        return new TransferIdList();
      case 2:
        return new a1_2(DEFAULT_INSTANCE, "", new Object[] { "transferIds_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    x0_2 parser = PARSER;
    if (parser == null)
      synchronized (TransferIdList.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new x_2();
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static TransferIdList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TransferIdList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static TransferIdList parseFrom(InputStream stream) {
    return (TransferIdList)z_2.n(DEFAULT_INSTANCE, stream);
  }

  static {
    z_2.o(TransferIdList.class, DEFAULT_INSTANCE);
  }

  public final a0_2 getTransferIdsList() {
    return this.transferIds_;
  }
}
