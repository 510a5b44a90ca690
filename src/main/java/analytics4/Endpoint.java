/*
 * Holds collector endpoint settings: POST, a retry count from ConfigDefaults, and a url and scheme
 * code chosen from the host string's scheme.
 */
package analytics4;

import android.net.Uri;

import app.util3.ConfigDefaults;

import emitter.RequestMethod;

import java.util.EnumSet;

/**
 * Collector endpoint; the scheme of the host decides the scheme code and the stored url.
 */
public final class Endpoint implements Payload {
    public String url;
    public int schemeCode;
    public RequestMethod method;

    public final Integer retries;

    public Endpoint() {
        EnumSet defaults = ConfigDefaults.DEFAULT_OPTIONS;
        this.method = RequestMethod.POST;
        this.schemeCode = 2;
        this.retries = ConfigDefaults.RETRIES;
        this.method = RequestMethod.POST;

        Uri u = Uri.parse("collector.example");
        String scheme = u.getScheme();

        if (scheme == null) {
            schemeCode = 2;
            url = "https://".concat("collector.example");
        } else if (scheme.equals("https")) {
            schemeCode = 2;
            url = "collector.example";
        } else if (scheme.equals("http")) {
            // Only an explicit http scheme gives code 1; every other case gives 2.
            schemeCode = 1;
            url = "collector.example";
        } else {
            schemeCode = 2;
            url = "https://".concat("collector.example");
        }
    }
}
