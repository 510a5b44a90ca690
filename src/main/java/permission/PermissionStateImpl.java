/*
 * Keeps pending requests in a LinkedList guarded by this object's monitor, and a status that
 * starts as GRANTED.
 */
package permission;

import access.AccessStatus;

import java.util.LinkedList;

import request.PendingRequest;

public final class PermissionStateImpl implements PermissionState {
    public final LinkedList<PendingRequest> requests;
    /**
     * volatile so getStatus sees the latest status without taking the monitor that guards the
     * list.
     */
    public volatile AccessStatus status;

    public PermissionStateImpl() {
        AccessStatus initial = AccessStatus.GRANTED;
        this.requests = new LinkedList<>();
        this.status = initial;
    }

    @Override
    public final synchronized void clear() {
        // Synchronized like addRequest, so a clear never interleaves with an add on the
        // unsynchronized LinkedList.
        this.requests.clear();
    }

    @Override
    public final synchronized void addRequest(PendingRequest request) {
        this.requests.add(request);
    }

    @Override
    public final AccessStatus getStatus() {
        return this.status;
    }
}
