/*
 * Holds one Auth0IdTokenReader, given at construction, and defines no behaviour of its own.
 */
package billing.model;

import auth.Auth0IdTokenReader;

public final class DownloadUseCase {
    public final Auth0IdTokenReader settings;

    public DownloadUseCase(Auth0IdTokenReader settings) {
        this.settings = settings;
    }
}
