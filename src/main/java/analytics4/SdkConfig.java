/*
 * Configuration holder whose constructor fixes level at 2 and copies priority, timeout, delay and
 * count from ConfigDefaults. logSettings is its only non-final field and is not set by the
 * constructor, so getOptions returns null until it is assigned.
 */
package analytics4;

import app.util3.ConfigDefaults;

import emitter.EmitterSettings;

import java.util.EnumSet;
import java.util.Map;

import timing.RequestFilter;

public class SdkConfig implements Payload {
    public final int level;
    public final int priority;
    public final long timeoutMillis;
    public final int count;
    public final long delayMillis;

    public EmitterSettings logSettings;

    public SdkConfig() {
        EnumSet defaults = ConfigDefaults.DEFAULT_OPTIONS;
        this.level = 2;
        this.priority = ConfigDefaults.PRIORITY;
        this.timeoutMillis = ConfigDefaults.TIMEOUT_MILLIS;
        this.count = ConfigDefaults.SCHEME;
        this.delayMillis = ConfigDefaults.DELAY_MILLIS;
    }

    public int getLevel() {
        return level;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    /**
     * getExtras, getFilter and isEnabled return constants (null, null, false) and read no state.
     */
    public Map getExtras() {
        return null;
    }

    public int getPriority() {
        return priority;
    }

    public RequestFilter getFilter() {
        return null;
    }

    public EmitterSettings getOptions() {
        return logSettings;
    }

    public boolean isEnabled() {
        return false;
    }

    public int getCount() {
        return count;
    }
}
