/*
 * Tracker configuration for one app id. The constructor passes appId to Checks.checkParameter
 * before storing it, then sets the thread count and batch size to constants and fills the feature
 * flags from DefaultFlags or constants. Only flagH among the flags is final; the others stay
 * public and writable after construction. isFlagN, isFlagO, isFlagP, getStorage, getPlugins and
 * getFingerprint return constants instead of fields.
 */
package analytics4;

import app.install.DefaultFlags;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.TrackerLogger;

import runtime.Checks;

public class TrackerConfig implements Payload {
    /**
     * Simple class name, "TrackerConfig".
     */
    public static final String TAG = TrackerConfig.class.getSimpleName();

    public final int threads;
    public final int batchSize;
    public final String appId;
    public final boolean flagH;

    public boolean flagC;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagL;
    public boolean flagM;

    public TrackerConfig(final String appId) {
        Checks.checkParameter("appId", appId);
        this.appId = appId;
        TimeUnit timeUnit = DefaultFlags.TIME_UNIT;
        this.batchSize = 2;
        // flagC is fixed at true and flagK at false; the other writable flags copy DefaultFlags
        // values, so changing a default there changes every new instance.
        this.flagC = true;
        this.threads = 1;
        this.flagE =
                DefaultFlags.PREFS;
        this.flagF =
                DefaultFlags.NO_SSL;
        this.flagG =
                DefaultFlags.SSL;
        this.flagH =
                DefaultFlags.HTTP_3;
        this.flagI =
                DefaultFlags.FLAG_B;

        this.flagJ =
                DefaultFlags.HTTP_1;
        this.flagK = false;
        this.flagL =
                DefaultFlags.HTTP_0;
        this.flagM =
                DefaultFlags.FILE;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isFlagF() {
        return flagF;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public boolean isFlagH() {
        return flagH;
    }

    public boolean isFlagN() {
        return false;
    }

    public boolean isFlagM() {
        return flagM;
    }

    public boolean isFlagO() {
        return false;
    }

    public boolean isFlagL() {
        return flagL;
    }

    public boolean isFlagK() {
        return flagK;
    }

    public int getThreads() {
        return threads;
    }

    public TrackerLogger getStorage() {
        return null;
    }

    public boolean isFlagG() {
        return flagG;
    }

    public List getPlugins() {
        return null;
    }

    public boolean isFlagI() {
        return flagI;
    }

    public boolean isFlagJ() {
        return flagJ;
    }

    public boolean isFlagE() {
        return flagE;
    }

    public String getFingerprint() {
        return null;
    }

    public boolean isFlagP() {
        return false;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
