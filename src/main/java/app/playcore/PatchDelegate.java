/*
 * Groups several helpers in one class. The variant field selects which JCA factory
 * createCryptoInstance uses and which final step installPatch passes to ClassLoaderPatcher. Static
 * helpers build a screen-view object from an Activity, rename the event database together with its
 * WAL and shared-memory files, and create action objects from resource ids.
 */
package app.playcore;

import android.app.Activity;
import android.content.Context;

import com.dorterel.transfer.R;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashSet;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import dexloader.DexElementsFactory;
import patching.DexPatchHook;
import text.StringFormatter;
import cynenex.ClassLoaderPatcher;

public final class PatchDelegate implements CryptoFactory, DexPatchHook {

    public static PatchDelegate instance;

    /**
     * Defaults to 9, which lands in the default branch of every switch, so the no-argument
     * instance creates Signature objects and installs patches with PatchStep(0).
     */
    public int variant = 9;

    public PatchDelegate() {
    }

    public PatchDelegate(int variant) {
        this.variant = variant;
    }
    public static ci.e_2 buildScreenView(Activity activity) {
        ko.a_2.q("activity", activity);
        String localClassName = activity.getLocalClassName();
        ko.a_2.p("activity.localClassName", localClassName);
        Class<?> cls = activity.getClass();
        String screenId = null;
        // The id is read from a public field by reflection; a missing field, a non-String value or
        // any other failure leaves screenId null instead of throwing.
        try {
            Object value = cls.getField("snowplowScreenId").get(activity);
            if (value instanceof String) {
                screenId = (String) value;
            } else {
                String tag = ci.e_2.j;
                String format = String.format("The value of field `snowplowScreenId` on Activity `%s` has to be a String.", Arrays.copyOf(new Object[]{cls.getSimpleName()}, 1));
                ko.a_2.p("format(format, *args)", format);
                j1.c_2.M(tag, format);
                screenId = null;
            }
        } catch (NoSuchFieldException e) {
            String tag = ci.e_2.j;
            String format = String.format("Field `snowplowScreenId` not found on Activity `%s`.", Arrays.copyOf(new Object[]{cls.getSimpleName()}, 1));
            ko.a_2.p("format(format, *args)", format);
            j1.c_2.J(tag, format, e);
            screenId = null;
        } catch (Exception e) {
            j1.c_2.M(ci.e_2.j, "Error retrieving value of field `snowplowScreenId`: " + e.getMessage(), e);
            screenId = null;
        }
        String name;
        // The class name wins when it is non-empty, then a non-empty screenId, then "Unknown"; for
        // example, an empty class name with screenId "home" gives the name "home".
        if ((localClassName.length() > 0 ? 1 : 0) != 0) {
            name = localClassName;
        } else if (screenId != null && (screenId.length() > 0 ? 1 : 0) != 0) {
            name = screenId;
        } else {
            name = "Unknown";
        }

        ci.e_2 screenView = new ci.e_2(name);
        screenView.h = localClassName;
        screenView.i = screenId;
        screenView.f = null;
        screenView.g = null;
        screenView.d = localClassName;
        screenView.e = null;
        return screenView;
    }

    public static void renameEventDatabase(Context context, String str) {
        // Only the parent directory of the database path is used. Example: str "events2" renames
        // the files to events2, events2-wal and events2-shm in that same directory.
        File databasePath = context.getDatabasePath("snowplowEvents.sqlite");
        File databasePath1 = context.getDatabasePath("snowplowEvents.sqlite-wal");
        File databasePath2 = context.getDatabasePath("snowplowEvents.sqlite-shm");
        File file = databasePath.getParentFile();
        File file3 = new File(file, str);
        File file2 = new File(file, StringFormatter.concat(str, "-wal"));
        File file4 = new File(file, StringFormatter.concat(str, "-shm"));
        // The renames run in order and stop at the first failure, so the shm file moves only after
        // both the main and WAL files have moved.
        if (!databasePath.renameTo(file3) || !databasePath1.renameTo(file2)) {
            return;
        }
        databasePath2.renameTo(file4);
    }


    @Override
    public final Object createCryptoInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Variants 4, 5 and 6 create Cipher, KeyFactory and Mac, and any other value creates
        // Signature; a null provider means the default provider lookup.
        switch (variant) {
            case 4:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 5:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 6:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public final boolean installPatch(ClassLoader loader, File first, File second, boolean flag) {
        // Only variant 0 passes ClassLoaderPatcher(29) as the final step; every other variant
        // passes PatchStep(0), with the other arguments the same.
        switch (variant) {
            case 0:
                return ClassLoaderPatcher.installDexFile(loader, first, second, flag, new ClassLoaderPatcher(26), "path", new ClassLoaderPatcher(29));
            default:
                return ClassLoaderPatcher.installDexFile(loader, first, second, flag, new ClassLoaderPatcher(26), "path", new PatchStep(0));
        }
    }

    @Override
    public final void resetDexElements(ClassLoader loader, HashSet set) {
        // Both branches pass the same DexElementsFactory(28), so the variant does not change what
        // happens here.
        switch (variant) {
            case 0:
                ClassLoaderPatcher.installNativeLibraryPaths(loader, set, new DexElementsFactory(28));
                return;
            default:
                ClassLoaderPatcher.installNativeLibraryPaths(loader, set, new DexElementsFactory(28));
        }
    }

    // Variants outside 11..29 fall back to 10.
    public PatchDelegate(int variant, int discriminator) {
        // Example: PatchDelegate(5, 0) becomes variant 10 and so creates Signature objects, while
        // PatchDelegate(12, 0) keeps 12.
        this(variant >= 11 && variant <= 29 ? variant : 10);
    }

    /**
     * Wraps the open_debug_menu resource id; reportIssueAction below does the same with
     * open_report_issue.
     */
    public static e4.a_2 debugMenuAction() {
        return new e4.a_2(R.id.open_debug_menu);
    }


    public static e4.a_2 reportIssueAction() {
        return new e4.a_2(R.id.open_report_issue);
    }

}
