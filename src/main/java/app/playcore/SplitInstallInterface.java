/*
 * Binder interface type shared by the split-install stub and proxy.
 */
package app.playcore;

import android.os.IInterface;

public interface SplitInstallInterface extends IInterface {
}
