/*
 * Immutable description of one installed app: its package name, display label, two boolean flags
 * and last update time, all set once by the constructor. Only packageName has a getter; the other
 * values are read as public fields.
 */
package com.follow.clash.models;

/** One installed app, as the package list reports it. */
public class Package {
    public final String packageName;
    public final String label;
    public final boolean system;
    public final boolean internet;
    public final long lastUpdateTime;

    public Package(String packageName, String label, boolean system, boolean internet, long lastUpdateTime) {
        this.packageName = packageName;
        this.label = label;
        this.system = system;
        this.internet = internet;
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getPackageName() {
        return packageName;
    }
}
