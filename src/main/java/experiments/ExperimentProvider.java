/*
 * Resolves experiments through an h7.e_2 client shared per instance name: the constructor finds or
 * builds that client in a global map, resolve turns the client's variant for the experiment key
 * into a ConfigValue and, for exposure-tracked experiments, records it as a global analytics
 * property, and isEnabled checks that the variant's first field is non-empty.
 */
package experiments;

import android.app.Application;

import analytics.Analytics;
import app.util.SharedUtils;
import bm.Experiment;
import com.dorterel.transfer.datatracking.models.ConfigValue;
import f1.m1_2;
import h7.n_2;
import h7.o_2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import vk.AnalyticsExposureTracker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ExperimentProvider implements ExperimentSource, ExposureAware {
    public final h7.e_2 client;
    public final List exposureTrackers;

    /**
     * list holds the exposure trackers read by resolve; z goes into the config, which only takes
     * effect if no client is cached yet for this instance key.
     */
    public ExperimentProvider(Application application, boolean z, List list) throws JSONException {
        Intrinsics.q("application", application);
        this.exposureTrackers = list;
        h7.i_2 clientConfigBuilder = new h7.i_2();
        clientConfigBuilder.a = z;
        clientConfigBuilder.i = false;
        clientConfigBuilder.j = true;
        clientConfigBuilder.g = 1500L;
        clientConfigBuilder.h = false;
        h7.i_2 config = clientConfigBuilder.a();
        LinkedHashMap linkedHashMap = h7.h_2.c;
        h7.e_2 client;
        // One shared client per instance name and deployment key
        synchronized (linkedHashMap) {
            String instanceName = config.b;

            // The cache key is the config's instance name, then ".client-", then the fixed key
            // string, so a second provider with the same instance name gets the first client, not
            // one built from its own arguments.
            StringBuilder instanceKey = new StringBuilder();
            instanceKey.append(instanceName);
            instanceKey.append(".client-");
            instanceKey.append("DEPLOYMENT_KEY_PLACEHOLDER");
            Object connectorState = t6.a_2.c;
            t6.a_2 connector = s5.d_2.x(instanceName);
            client = (h7.e_2) linkedHashMap.get(instanceKey.toString());
            // Only when nothing is cached is the static gr.f_2.F replaced, the missing k and m
            // parts filled from the application and connector, and the new client stored.
            if (client == null) {
                gr.f_2.F = new k7.a_2(config.a);
                h7.i_2 builder = config.b();
                if (config.k == null) {
                    builder.k = new h7.b_2(application, connector.a);
                }
                if (config.m == null) {
                    builder.m = new h7.a_2(connector.b);
                }
                client = new h7.e_2(builder.a(), h7.h_2.b, new j7.a_2(application, instanceName), h7.h_2.a);
                linkedHashMap.put(instanceKey.toString(), client);
                if (config.j) {
                    connector.a.a(new m1_2(client, 14));
                }
            }
        }
        this.client = client;
    }

    @Override
    public final ConfigValue resolve(Experiment experiment) {
        Intrinsics.q("experiment", experiment);
        h7.e_2 client = this.client;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }

        String key = experiment.getKey();
        Intrinsics.q("key", key);
        o_2 result = client.e(key);
        // When this client config flag is set, the lookup result is passed to client.c before
        // conversion.
        boolean automaticTracking = client.b.i;
        n_2 variant = result.a;
        if (automaticTracking) {
            client.c(key, variant, result.b);
        }

        Intrinsics.q("<this>", variant);
        ConfigValue value = new ConfigValue(variant.a, variant.b);

        // Exposure-tracked experiments look the key up again and call client.c whatever that flag
        // is, so with the flag set client.c runs twice per resolve.
        if (experiment.tracksExposure()) {
            String key2 = experiment.getKey();
            Intrinsics.q("key", key2);
            o_2 result2 = client.e(key2);
            client.c(key2, result2.a, result2.b);
            List list = this.exposureTrackers;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exposureTrackers");
                throw null;
            }
            // Each tracker must be an AnalyticsExposureTracker or the cast throws
            // ClassCastException; every pass sets the same property, named from "experiment_" and
            // the key, to value.value, and an empty list sets nothing.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AnalyticsExposureTracker analyticsExposureTracker = (AnalyticsExposureTracker) ((ExposureTracker) it.next());
                analyticsExposureTracker.getClass();
                Analytics.setGlobalProperty(SharedUtils.concat2("experiment_", experiment.getKey()), value.value);
            }
        }
        return value;
    }

    @Override
    public final boolean isEnabled(Experiment experiment) {
        Intrinsics.q("experiment", experiment);
        h7.e_2 client = this.client;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }

        String key = experiment.getKey();
        Intrinsics.q("key", key);
        o_2 result = client.e(key);
        boolean automaticTracking = client.b.i;

        n_2 variant = result.a;
        if (automaticTracking) {
            client.c(key, variant, result.b);
        }
        String str = variant.a;
        // A variant whose first field is null or "" gives false; "on" gives true.
        return !(str == null || str.length() == 0);
    }
}
