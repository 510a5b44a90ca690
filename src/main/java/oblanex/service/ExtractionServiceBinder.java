/*
 * Binder subclass that only holds a reference to an ExtractionForegroundService, so whoever
 * receives this binder can reach that service object.
 */
package oblanex.service;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionServiceBinder extends Binder {

    public final ExtractionForegroundService svc;

    public ExtractionServiceBinder(ExtractionForegroundService service) {
        super();
        this.svc = service;
    }
}
