/*
 * Creates component instances in one of two ways, chosen by kind. Kind 0 treats the payload as a
 * TaskDispatcher and builds a LibraryVersion under name, taking its value from the app or the
 * device according to the dispatcher's mode. Any other kind treats the payload as a ComponentSpec
 * and runs its factory inside a trace section named name. The fields are fixed at construction, so
 * a given object always takes the same path.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.n4_2;

import app.color.TaskDispatcher;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentSpec;
import components.InstanceFactory;

public final class AndroidVersionComponent implements InstanceFactory {
    public final String name;
    public final Object payload;
    public final int kind;

    @Override
    public final Object create(n4_2 container) {
        switch (kind) {
            case 0: {
                TaskDispatcher taskDispatcher = (TaskDispatcher) payload;
                // The container's result is cast to Context, so any other type there throws
                // ClassCastException.
                Context context = (Context) container.a(Context.class);

                int sdkInt = 0;
                var versionCode = "";
                // Modes 18, 19 and 20 read the target SDK, the minimum SDK and the device type;
                // every other mode uses the installer package. Every branch returns, so control
                // never falls into the outer default.
                switch (taskDispatcher.mode) {
                    default: {
                        // With no installer recorded, the version stays empty and the
                        // LibraryVersion gets an empty value.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            versionCode = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new LibraryVersion(name, versionCode);
                    }
                    case 18:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            // Example: an app targeting API 33 yields the value "33".
                            var versionCode1 = String.valueOf(applicationInfo.targetSdkVersion);
                            return new LibraryVersion(name, versionCode1);
                        }
                        return new LibraryVersion(name, versionCode);
                    case 19:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo only has minSdkVersion from API 24 onward, so older
                        // devices get the empty value.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            String versionCode2 = String.valueOf(applicationInfo2.minSdkVersion);
                            return new LibraryVersion(name, versionCode2);
                        }
                        return new LibraryVersion(name, versionCode);
                    case 20:
                        sdkInt = Build.VERSION.SDK_INT;
                        PackageManager pm = context.getPackageManager();
                        // The checks run in this order and the first match wins: a device
                        // reporting both television and watch features yields "tv".
                        if (pm.hasSystemFeature("android.hardware.type.television")) {
                            return new LibraryVersion(name, "tv");
                        } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
                            return new LibraryVersion(name, "watch");
                        } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
                            return new LibraryVersion(name, "auto");
                        } else if (sdkInt >= 26 && pm.hasSystemFeature("android.hardware.type.embedded")) {
                            return new LibraryVersion(name, "embedded");
                        }
                        return new LibraryVersion(name, versionCode);
                }
            }
            default: {
                ComponentSpec component = (ComponentSpec) payload;
                try {
                    // The trace section carries name, and the finally block closes it even when
                    // the factory throws, which keeps begin and end paired on this thread.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    public AndroidVersionComponent(int kind, Object obj, String name) {
        this.kind = kind;
        this.name = name;
        payload = obj;
    }
}
