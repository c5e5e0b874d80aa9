/*
 * All fields start null and are set by direct assignment; nothing here validates them or requires
 * any of them.
 */
package building;

/** Mutable settings; ClientSettings takes a snapshot. Object-typed so a wrong type fails only at its cast. */
public class SettingsBuilder {
    public Object session;
    public Object storage;
    public Object requestSettings;
    public Object fallbackSettings;
    public Object proxySettings;
}
