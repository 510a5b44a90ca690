/*
 * Gathers many small callbacks into one class and picks the behaviour from the int mode fixed at
 * construction. The same instance can serve as an sRGB transfer curve, a cursor or list mapper, a
 * payload encoder, a component factory or a browser launcher, depending on which interface method
 * is called. Each method switches on mode on its own, so one mode number means different things in
 * different methods. Callers must pair the mode with the method they call, because the casts
 * inside each branch throw ClassCastException on the wrong input type.
 */
package app.color;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.n4_2;

import app.tasks.Continuation;
import app.tasks.Task;

import arch.Mapper;

import browser.LaunchRequest;

import collections.CollectionUtils;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ComponentFactory;
import components.RegistrarProcessor;

import content.ColorResources;

import encoders.ObjectEncoder;

import executors.DefaultExecutor;

import fallback.FallbackMetadata;
import fallback.LaunchStrategy;
import fallback.WebViewFallbackActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import library.version.LibraryInfo;
import library.version.LibraryRegistry;
import library.version.LibraryVersion;
import library.version.Transformer;

import locking.SynchronizationException;

import messaging.Encoders;

import models.FileMetadataReader;
import models.TabIntent;
import models.WorkRecord;

import payload.EventPayload;

import persistence.EventStore;
import persistence.StoreFunction;

import transport.TransportContexts;

import util.PriorityMapping;

import androidx.work.Data;
import androidx.work.WorkInfo;

public final class TaskDispatcher implements
        TransferFunction,
        Mapper,
        StoreFunction,
        LaunchStrategy,
        Transformer,
        ComponentFactory,
        Continuation,
        RegistrarProcessor {
    /**
     * Read by the switches in applyGamma, apply, create and launch; it never changes after
     * construction.
     */
    public final int mode;

    public TaskDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public Object then(Task task) {
        // Ignores both the task and mode and always yields the boxed Integer 403.
        return 403;
    }

    @Override
    public double applyGamma(double d) {

        switch (mode) {
            // Linear to encoded sRGB. Below the 0.0031308 break the result is x / 0.0773993, which
            // equals 12.92·x. Above it, dividing by 0.9478673 is the same as computing
            // 1.055·x^(1/2.4) − 0.055.
            case 0 -> {
                double magnitude = Math.abs(d);

                double result = (magnitude >= 0.0031308049535603718d)
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357d;

                return Math.copySign(result, d);
            }

            // Encoded to linear, the inverse of mode 0. For d = 0.5: (0.94787·0.5 + 0.05213)^2.4 =
            // 0.52607^2.4 ≈ 0.214. Below 0.04045 the result is d / 12.92.
            case 1 -> {
                double magnitude = Math.abs(d);

                double result = (magnitude >= 0.04045d)
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4d)
                        : 0.07739938080495357d * magnitude;

                // The curve is applied to the magnitude and the sign is restored afterwards.
                // Negative inputs therefore mirror positive ones (-0.5 gives -0.214) instead of
                // giving NaN from pow.
                return Math.copySign(result, d);
            }

            // Any other mode returns the value unchanged.
            default -> {
                return d;
            }
        }
    }

    @Override
    public List process(ComponentRegistrar registrar) {
        // Returns the registrar's own component list for every mode.
        return registrar.getComponents();
    }

    @Override
    public Object apply(Object input) {
        // Each case casts input to the type it expects. Modes 10 and 8 never return: they wrap the
        // given Throwable as the cause of a SynchronizationException.
        switch (mode) {
            case 10 -> {
                Throwable error = (Throwable) input;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
            }

            case 15 -> {
                Cursor cursor = (Cursor) input;
                // Reads only the first row. It yields null when the cursor has no rows, whereas
                // mode 9 yields 0 in that case.
                Long retVal = cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
                return retVal;
            }

            case 8 -> {
                Throwable error = (Throwable) input;
                throw new SynchronizationException("Timed out while trying to open db.", error);
            }

            case 11 -> {
                Cursor cursor = (Cursor) input;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    // Column order follows the mode 7 query (_id, backend_name, priority, extras).
                    // Column 0 is skipped, and the stored priority int is mapped back through
                    // PriorityMapping.
                    FileMetadataReader builder = TransportContexts.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));

                    byte[] extras = null;

                    String encodedExtras = cursor.getString(3);
                    // A null extras column leaves extras null instead of decoding. Non-null text
                    // is decoded as standard Base64 (flag 0).
                    if (encodedExtras != null) {
                        extras = Base64.decode(encodedExtras, 0);
                    }

                    builder.extras = extras;
                    contexts.add(builder.build());
                }
                return contexts;
            }

            case 4 -> {
                Iterable records = (List) input;
                ArrayList infos = null;

                // A null list gives back null rather than an empty list. Otherwise the result is
                // presized from the input's size.
                if (records != null) {
                    infos = new ArrayList(CollectionUtils.sizeOrDefault(records));
                    Iterator iterator = records.iterator();

                    while (iterator.hasNext()) {
                        WorkRecord record = (WorkRecord) iterator.next();

                        Data firstProgress;
                        List progressValues = record.progress;
                        // Only the first progress entry is kept. A record with no progress gets
                        // Data.EMPTY.
                        if (!progressValues.isEmpty()) {
                            firstProgress = (Data) progressValues.get(0);
                        } else {
                            firstProgress = Data.EMPTY;
                        }

                        // record.id must be in UUID text form; fromString throws
                        // IllegalArgumentException otherwise.
                        UUID id = UUID.fromString(record.id);

                        WorkInfo info = new WorkInfo(id, record.state, record.outputData, record.tags, firstProgress,
                                record.runAttemptCount, record.generation);

                        infos.add(info);
                    }
                }

                return infos;
            }

            case 14 -> {
                Cursor cursor = (Cursor) input;

                ArrayList chunks = new ArrayList();
                int totalLength = 0;

                // The first pass collects the blobs and totals their lengths, so the output array
                // can be allocated at its exact size before copying.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    totalLength += blob.length;
                    chunks.add(blob);
                }

                byte[] bytes = new byte[totalLength];
                int offset = 0;

                // Copies the chunks in row order. For example, blobs of 3 and 5 bytes give an
                // 8-byte array, with the second blob starting at offset 3.
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = (byte[]) chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }

                return bytes;
            }

            case 13 -> {
                Cursor cursor = (Cursor) input;
                // True when at least one row exists. This advances the cursor by one row.
                return Boolean.valueOf(cursor.moveToNext());
            }

            case 9 -> {
                Cursor cursor = (Cursor) input;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }

            case 12 -> {
                Cursor cursor = (Cursor) input;
                // Uses getCount, so unlike modes 9, 13 and 15 the cursor position is not moved.
                return cursor.getCount() > 0;
            }

            case 7 -> {
                SQLiteDatabase database = (SQLiteDatabase) input;
                TaskDispatcher contextReader = new TaskDispatcher(11);
                // DISTINCT with the join returns each context that has at least one event exactly
                // once, even when it has several events. Contexts with no events are left out.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List) EventStore.readCursor(cursor, contextReader);
            }

            default -> {
                EventPayload payload = (EventPayload) input;
                ObjectEncoder encoder = Encoders.encoder;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, stream);
                } catch (IOException e) {
                    // Writing to an in-memory stream; whatever was written is returned.
                }
                return stream.toByteArray();
            }
        }
    }

    /**
     * Modes 0 to 6 each return a fixed object. Every other mode falls through to build a
     * LibraryInfo from the container's LibraryVersion set.
     */
    @Override
    public Object create(n4_2 components) {
        switch (mode) {
            case 0 -> {
                // Modes 0, 1 and 2 return static fields a, c and b of ExecutorsRegistrar, in that
                // order.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }

            case 1 -> {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }

            case 2 -> {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }

            case 3 -> {
                return DefaultExecutor.INSTANCE;
            }

            case 4 -> {
                // Modes 4 to 6 pass the container to the matching registrar's factory method.
                return TransportRegistrar.a(components);
            }

            case 5 -> {
                return FirebaseInstallationsRegistrar.a(components);
            }

            case 6 -> {
                return FirebaseMessagingRegistrar.a(components);
            }

            default -> {}
        }

        Set set = components.k(LibraryVersion.class);

        LibraryRegistry value = LibraryRegistry.instance;
        // Lazy creation of the shared LibraryRegistry. The second read inside the lock stops a
        // thread that waited on the lock from replacing an instance another thread has just
        // stored.
        if (value == null) {
            synchronized (LibraryRegistry.class) {
                value = LibraryRegistry.instance;
                if (value == null) {
                    value = new LibraryRegistry(0);
                    LibraryRegistry.instance = value;
                }
            }
        }
        return new LibraryInfo(set, value);
    }

    public void launch(Context context, LaunchRequest request, String packageName, Runnable onLaunched) {
        switch (mode) {
            case 16 -> {
                // Mode 16 opens the URL through the built tab intent. It targets packageName only
                // when one is given.
                TabIntent tabIntent = request.intentBuilder.build();
                if (packageName != null) {
                    ((Intent) tabIntent.intent).setPackage(packageName);
                }
                // The trusted-web-activity extra is added only when the device reports the
                // "org.chromium.arc" feature.
                if (context.getPackageManager().hasSystemFeature("org.chromium.arc")) {
                    ((Intent) tabIntent.intent)
                            .putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
                }
                tabIntent.launchUrl(context, request.uri);
                // onLaunched runs after the launch call returns, and is skipped when it is null.
                if (onLaunched != null) {
                    onLaunched.run();
                }
                return;
            }

            default -> {
                Uri uri = request.uri;
                Resources resources = context.getResources();
                Bundle bundle = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA. The lookup uses the context's own
                    // class as the component, so this metadata is found only when the context is a
                    // registered activity.
                    bundle = context.getPackageManager()
                            .getActivityInfo(new ComponentName(context, context.getClass()), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    // Without activity metadata the defaults are used.
                }
                // A missing activity or absent metadata becomes an empty Bundle, leaving
                // FallbackMetadata to apply its defaults.
                FallbackMetadata metadata = new FallbackMetadata(bundle == null ? new Bundle() : bundle, resources);
                Intent intent = new Intent(context, WebViewFallbackActivity.class);
                intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL",
                        uri);
                intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR",
                        ColorResources.getColor(context, metadata.statusBarColorId));
                intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR",
                        ColorResources.getColor(context, metadata.navigationBarColorId));
                List extraOrigins = metadata.extraOrigins;
                // The origins extra is added only when metadata lists some. The list is copied
                // into an ArrayList because putStringArrayListExtra accepts only that type.
                if (extraOrigins != null) {
                    intent.putStringArrayListExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS",
                            new ArrayList<>(extraOrigins));
                }
                context.startActivity(intent);
                if (onLaunched != null) {
                    onLaunched.run();
                }
                return;
            }
        }
    }
}
