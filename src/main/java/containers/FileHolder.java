/*
 * Holds one AccountStore in a final field set at construction.
 */
package containers;

import app.push.AccountStore;

public final class FileHolder {

    public final AccountStore file;

    public FileHolder(AccountStore file) {
        this.file = file;
    }
}
