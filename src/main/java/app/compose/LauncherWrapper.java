/*
 * Forwards a() to whichever c_2 the shared holder contains when the call is made, so the holder
 * can be filled after this wrapper exists. If the holder is still empty, a() throws
 * IllegalStateException.
 */
package app.compose;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class LauncherWrapper extends androidx.activity.result.c_2 {
    public final LauncherHolder launcher;

    public LauncherWrapper(LauncherHolder launcher, MutableState lastKeyState) {
        super();

        Intrinsics.checkNotNullParameter(launcher, "launcher");
        this.launcher = launcher;
    }

    @Override
    public final void a(Object input) {
        androidx.activity.result.c_2 delegate = launcher.launcher;
        if (delegate != null) {
            delegate.a(input);
        }
        if (delegate == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    @Override
    public final void b() {
        // b() always throws, so no caller may invoke it on this wrapper.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
