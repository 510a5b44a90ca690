/*
 * Reports a failed session to the connected extraction service through Binder transaction code 9,
 * sending only the session id besides the package name and the common extras. A CallbackStub built
 * with 3 as its last argument wraps the secondary callback to take the reply, and a
 * RemoteException is only logged.
 */
package oblanex.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.BaseTask;
import app.playcore.Constants;
import app.playcore.ServiceHolder;
import app.playcore.ServiceInterface;
import ipc.ServiceProxyBase;
import tasks.TaskCallback;

public final class SessionFailedTask extends BaseTask {
    public final TaskCallback callback;
    public final ExtractionSession session;
    public final int sessionId;

    public SessionFailedTask(ExtractionSession session, TaskCallback taskCallback, int sessionId, TaskCallback secondaryCallback) {
        super(taskCallback);
        this.session = session;
        this.sessionId = sessionId;
        this.callback = secondaryCallback;
    }

    @Override
    public final void run() {
        ExtractionSession ext = this.session;
        try {
            // The binder is read when run() executes, so the session's connection must already be
            // bound by then; a null or wrong-typed binder throws an exception that the catch does
            // not handle.
            ServiceHolder conn = (ServiceHolder) ext.connection.binder;
            String pkg = ext.packageName;
            int sid = this.sessionId;
            Bundle info = new Bundle();
            info.putInt("session_id", sid);
            Bundle extras = ExtractionSession.createExtras();
            CallbackStub stub = new CallbackStub(ext, this.callback, 3);
            ServiceProxyBase iface = (ServiceInterface)conn;
            Parcel p = iface.obtainParcel();
            p.writeString(pkg);
            int f = Constants.flags;
            p.writeInt(1);
            info.writeToParcel(p, 0);
            p.writeInt(1);
            extras.writeToParcel(p, 0);
            p.writeStrongBinder(stub);
            iface.transact(p, 9);
        } catch (final RemoteException reason) {
            ExtractionSession.logger.logError(reason, "notifySessionFailed");
        }
    }
}
