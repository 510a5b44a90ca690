/*
 * Holds one report's app and device values, fixed at construction. The first five are public final
 * fields, and the last three are private with accessor methods.
 */
package model;

/** App and device rows of the diagnostics report. */
public final class DeviceReport {
    public final String appVersion;
    public final String system;
    public final String device;
    public final String deviceLanguage;
    public final String freeSpace;
    private final String networkType;
    private final String batteryLevel;
    private final String rootedStatus;

    /**
     * All eight parameters are Strings, so swapped arguments still compile. Callers must keep this
     * exact order.
     */
    public DeviceReport(String appVersion, String system, String device, String deviceLanguage,
            String freeSpace, String networkType, String batteryLevel, String rootedStatus) {
        this.appVersion = appVersion;
        this.system = system;
        this.device = device;
        this.deviceLanguage = deviceLanguage;
        this.freeSpace = freeSpace;
        this.networkType = networkType;
        this.batteryLevel = batteryLevel;
        this.rootedStatus = rootedStatus;
    }

    /**
     * The three accessors simply return the values given to the constructor.
     */
    public String networkType() {
        return networkType;
    }

    public String batteryLevel() {
        return batteryLevel;
    }

    public String rootedStatus() {
        return rootedStatus;
    }
}
