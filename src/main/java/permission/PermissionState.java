/*
 * Contract for collecting pending requests, clearing them and reading the current access status.
 */
package permission;

import access.AccessStatus;

import request.PendingRequest;

public interface PermissionState {
    public abstract void addRequest(PendingRequest request);

    public abstract void clear();

    public abstract AccessStatus getStatus();
}
