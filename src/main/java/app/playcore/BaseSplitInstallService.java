/*
 * Abstract base for binder-side split-install services; subclasses get the stub plumbing and the
 * SplitInstallInterface type.
 */
package app.playcore;

import binderstub.ServiceStubBase;

public abstract class BaseSplitInstallService extends ServiceStubBase implements SplitInstallInterface {

    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected BaseSplitInstallService() {
        super(null, 0);
    }
}
