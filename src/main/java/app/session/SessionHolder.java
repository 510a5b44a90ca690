/*
 * Keeps the LinkTransferStore passed in and exposes it only as the session field.
 */
package app.session;

import welveto.LinkTransferStore;

public final class SessionHolder {
    public final LinkTransferStore session;

    public SessionHolder(LinkTransferStore session) {
        this.session = session;
    }
}
