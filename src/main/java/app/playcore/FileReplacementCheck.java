/*
 * Hook that decides whether a session's old manifest should give way to a new APK.
 */
package app.playcore;

import java.io.File;

public interface FileReplacementCheck {
    boolean shouldReplace(Object session, File oldManifest, File newAPK);
}
