/*
 * Mutable slot for a c_2; it stays null until code assigns it.
 */
package app.compose;

public final class LauncherHolder {
    public androidx.activity.result.c_2 launcher;
}
