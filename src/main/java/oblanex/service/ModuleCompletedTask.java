/*
 * Tells the connected extraction service that a module of a session has completed, through Binder
 * transaction code 7. The request carries the package name from the shared ExtractionSession, a
 * Bundle with the session id and module name, and the common extras. It also attaches a
 * ReadOnlyList binder that takes the reply and holds the secondary callback, the ids and the
 * state. A RemoteException is logged and otherwise dropped, so the secondary callback gets nothing
 * on that path.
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

public final class ModuleCompletedTask extends BaseTask {
    public final int state;
    public final int sessionId;
    public final String moduleName;
    public final TaskCallback callback;
    public final ExtractionSession session;

    /**
     * slot is kept as state and is only forwarded to the ReadOnlyList reply binder.
     */
    public ModuleCompletedTask(ExtractionSession session, TaskCallback taskCallback, int sessionId, String moduleName, TaskCallback secondaryCallback, int slot) {
        super(taskCallback);
        this.session = session;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = secondaryCallback;
        this.state = slot;
    }

    @Override
    public final void run() {
        try {
            ExtractionSession ext = this.session;
            ServiceHolder conn = (ServiceHolder) ext.connection.binder;
            String pkg = ext.packageName;
            int sid = this.sessionId;
            String mod = this.moduleName;
            Bundle info = new Bundle();
            info.putInt("session_id", sid);
            info.putString("module_name", mod);
            Bundle extras = ExtractionSession.createExtras();
            ReadOnlyList stub = new ReadOnlyList(this.session, this.callback, this.sessionId, this.moduleName, this.state);
            ServiceProxyBase iface = (ServiceInterface)conn;
            Parcel p = iface.obtainParcel();
            p.writeString(pkg);
            int f = Constants.flags;
            // The 1 before each Bundle marks it as present, following the AIDL convention for
            // parcelable arguments.
            p.writeInt(1);
            info.writeToParcel(p, 0);
            p.writeInt(1);
            extras.writeToParcel(p, 0);
            p.writeStrongBinder(stub);
            iface.transact(p, 7);
        } catch (final RemoteException reason) {
            ExtractionSession.logger.logError(reason, "notifyModuleCompleted");
        }
    }
}
