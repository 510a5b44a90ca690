/*
 * Holds a credentials repository plus a jobs field, which the constructor sets to a new plain
 * Object.
 */
package app.session;

import auth.tokens.CredentialsRepository;

public final class JobHolder {
    public final CredentialsRepository store;

    public JobHolder(CredentialsRepository credentialsRepository) {
        Object appComponent = new Object();
        this.store = credentialsRepository;
        this.jobs = appComponent;
    }

    public final Object jobs;
}
