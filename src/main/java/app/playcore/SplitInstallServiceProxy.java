/*
 * Client-side binder proxy for the split-install service descriptor given to the superclass; it
 * adds no calls of its own.
 */
package app.playcore;

import android.os.IBinder;

import ipc.ServiceProxyBase;

public final class SplitInstallServiceProxy extends ServiceProxyBase implements SplitInstallInterface {

    public SplitInstallServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService", 1);
    }
}
