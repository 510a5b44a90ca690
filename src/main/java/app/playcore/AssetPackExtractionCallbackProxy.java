/*
 * Sends a Bundle over binder to the asset-pack extraction callback interface named in the
 * constructor.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ServiceProxyBase;

public final class AssetPackExtractionCallbackProxy extends ServiceProxyBase {
   public AssetPackExtractionCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback", 1);
   }

   public final void sendBundle(Bundle bundle) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      int marker = Constants.initMarker;
      // A leading 1 flags a non-null parcelable ahead of its contents, as in the usual AIDL
      // layout; the bundle goes out as transaction code 3.
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      this.transact(parcel, 3);
   }
}
