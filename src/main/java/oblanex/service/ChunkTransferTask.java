/*
 * Runs one Binder call to the connected extraction service about a single chunk of a slice, and
 * taskType chooses between transaction code 6 and code 11. Both paths read the binder and package
 * name from the shared ExtractionSession. Each builds a Bundle naming the session, module, slice
 * and chunk, adds the extras from ExtractionSession.createExtras, and attaches a CallbackStub that
 * carries the service's reply to the secondary callback. The two paths differ in the stub's last
 * argument and in how a RemoteException is handled.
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

public final class ChunkTransferTask extends BaseTask {
    public final int chunkNumber;
    public final TaskCallback callback;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final ExtractionSession session;
    public final int taskType;

    /**
     * taskCallback goes to BaseTask, while secondaryCallback is the one handed to the CallbackStub
     * and failed on error; slot becomes taskType and picks the branch in run().
     */
    public ChunkTransferTask(ExtractionSession session, TaskCallback taskCallback, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCallback secondaryCallback, int slot) {
        super(taskCallback);
        this.taskType = slot;
        this.session = session;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = secondaryCallback;
    }

    @Override
    public final void run() {
        int kind = this.taskType;
        final int lastNum = this.chunkNumber;
        final TaskCallback cb = this.callback;
        final String slice = this.sliceId;
        final String mod = this.moduleName;
        final int sid = this.sessionId;
        final ExtractionSession ext = this.session;
        // 0 reports a transferred chunk, anything else requests the chunk's file descriptor
        switch (kind) {
            case 0: {
                try {
                    // The connection's binder is cast to ServiceHolder and then to
                    // ServiceInterface, so a binder of another type throws ClassCastException,
                    // which the catch below does not handle.
                    ServiceHolder conn = (ServiceHolder) ext.connection.binder;
                    String pkg = ext.packageName;
                    Bundle info = new Bundle();
                    info.putInt("session_id", sid);
                    info.putString("module_name", mod);
                    info.putString("slice_id", slice);
                    info.putInt("chunk_number", lastNum);
                    Bundle extras = ExtractionSession.createExtras();
                    CallbackStub stub = new CallbackStub(ext, cb, 2);
                    ServiceProxyBase iface = (ServiceInterface)conn;
                    Parcel p = iface.obtainParcel();
                    p.writeString(pkg);
                    int f = Constants.flags;
                    // Each Bundle is preceded by 1, the usual AIDL marker for a non-null
                    // parcelable, so the parcel holds, in order, the package name, a marker, info,
                    // a marker, extras and the stub binder.
                    p.writeInt(1);
                    info.writeToParcel(p, 0);
                    p.writeInt(1);
                    extras.writeToParcel(p, 0);
                    p.writeStrongBinder(stub);
                    iface.transact(p, 6);
                } catch (final RemoteException reason) {
                    ExtractionSession.logger.logError(reason, "notifyChunkTransferred");
                    return;
                }
                break;
            }
            default: {
                try {
                    ServiceHolder conn = (ServiceHolder) ext.connection.binder;
                    String pkg = ext.packageName;
                    Bundle info = new Bundle();
                    info.putInt("session_id", sid);
                    info.putString("module_name", mod);
                    info.putString("slice_id", slice);
                    info.putInt("chunk_number", lastNum);
                    Bundle extras = ExtractionSession.createExtras();
                    CallbackStub stub = new CallbackStub(ext, cb, 1);
                    ServiceProxyBase iface = (ServiceInterface)conn;
                    Parcel p = iface.obtainParcel();
                    p.writeString(pkg);
                    int f = Constants.flags;
                    p.writeInt(1);
                    info.writeToParcel(p, 0);
                    p.writeInt(1);
                    extras.writeToParcel(p, 0);
                    p.writeStrongBinder(stub);
                    iface.transact(p, 11);
                } catch (final RemoteException reason) {
                    ExtractionSession.logger.logErrorFormat("getChunkFileDescriptor(%s, %s, %d, session=%d)", mod, slice, lastNum, sid);
                    // The RemoteException is wrapped so that a caller waiting on the secondary
                    // callback sees a failure instead of getting no reply.
                    cb.fail(new RuntimeException(reason));
                }
                break;
            }
        }
    }
}
